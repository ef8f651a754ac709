/*
 * Abstract background web view. It holds a sniffing listener for its owner. When loading, it swaps
 * any URL the sniff helper marks as needing parsing for that helper's service URL.
 */
package jin._04_browser.customize;

import android.content.Context;

import jin._04_browser.webviews.BWebView;

import app.core.browser.sniff.SniffWebViews;
import common.web.listener.SniffingListener;

public abstract class AnalysisVideoBWebView extends BWebView {

    private SniffingListener sniffingListener;

    public AnalysisVideoBWebView(Context context) {
        super(context);
    }

    public SniffingListener getSniffingListener() {
        return sniffingListener;
    }

    @Override
    public void loadUrl(String url) {
        // Other URLs load unchanged. A rewritten service URL is also printed to standard output
        // before it is loaded.
        if (SniffWebViews.needsParse(url)) {
            String serviceUrl = SniffWebViews.parseServiceUrl(url);
            System.out.println(serviceUrl);
            super.loadUrl(serviceUrl);
        } else {
            super.loadUrl(url);
        }
    }

    public void setSniffingListener(SniffingListener sniffingListener) {
        this.sniffingListener = sniffingListener;
    }
}
