/*
 * Builds an AnalysisVideoBWebView on the application context. Its page listener reports the
 * address of every page that starts loading to the sniffing listener.
 */
package jin._04_browser.customize;

import android.webkit.WebView;

import common.util.AppContextUtils;
import common.web.listener.JWebViewListener;
import common.web.listener.SniffingListener;

public class AnalysisVideoHelper {
    /**
     * A background view on the app context; each media address it sniffs goes to the listener.
     */
    public static AnalysisVideoBWebView create(SniffingListener listener) {
        AnalysisVideoBWebView webView = new AnalysisVideoBWebView(AppContextUtils.getContext()) {
            @Override
            protected JWebViewListener getJWebViewListener() {
                return new JWebViewListener() {
                    @Override
                    public void onPageStarted(WebView view, String url) {
                        // Each started page's address is passed on as a sniffed address as it is.
                        getSniffingListener().onSniffed(url);
                    }
                };
            }
        };
        // The override reads the listener through getSniffingListener when a page starts, so pages
        // started after this call reach it.
        webView.setSniffingListener(listener);
        return webView;
    }
}
