/*
 * Abstract web view base. Its constructors attach view and chrome clients, a download listener and
 * shared settings. Subclasses supply the page listener through getJWebViewListener. It also offers
 * a JavaScript bridge exposed as AndroidWebView, and a script that sends iframe sources and the
 * first video's bounds back through that bridge. Other helpers read cookies for the current URL
 * and blank, detach and clear the view before destroying it.
 */
package jin._04_browser.webviews;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import common.web.client.JDownloadListener;
import common.web.client.JWebChromeClient;
import common.web.client.JWebViewClient;
import common.web.listener.JWebViewListener;
import common.web.settings.WebSettingsHelper;

public abstract class QuateNoWebView extends WebView {

    public QuateNoWebView(Context context) {
        super(context);
        init();
    }

    /**
     * Runs from the constructors, before subclass fields are set. getJWebViewListener is called
     * twice here, so the view client and chrome client each get their own listener object.
     */
    private void init() {
        setVerticalScrollbarOverlay(true);// 滚动条置上
        // Hardware layers are used from KitKat on and software layers below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        setWebViewClient(new JWebViewClient(getJWebViewListener()));
        setWebChromeClient(new JWebChromeClient(getJWebViewListener()));
        setDownloadListener(new JDownloadListener());// 设置webview下载监听
        WebSettingsHelper.apply(this);
    }

    /**
     * 释放资源
     */
    @Override
    public void destroy() {
        // Replaces the current page with an empty document before clearing history, detaching,
        // clearing the cache and destroying the view.
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        clearHistory();

        // Removing the view from its parent first keeps a destroyed WebView out of the layout.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }

        removeAllViews();
        clearCache(true);
        super.destroy();
    }

    public String getCookies() {
        // Returns the cookie string CookieManager holds for whatever URL the view currently shows.
        return CookieManager.getInstance().getCookie(getUrl());
    }

    public void addJavascriptBridge(Activity activity) {
        // Scripts reach the bridge as window.AndroidWebView. The activity is kept because bridge
        // calls must be moved onto its UI thread.
        addJavascriptInterface(new JavascriptBridge(activity, this), "AndroidWebView");// 注入js
    }

    /**
     * JS调安卓方法
     */
    class JavascriptBridge {

        Activity activity;
        WebView webView;

        JavascriptBridge(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        @JavascriptInterface
        public void playing() {
            System.out.println("666");
        }

        @JavascriptInterface
        public void showInfoFromJs(final String string) {
            // JavaScript interface methods run off the UI thread, so the WebView call is posted to
            // the activity's UI thread.
            activity.runOnUiThread(() -> {
                System.out.println(string);
                if (!string.startsWith("http") || !string.contains("=http")) {
                    return;
                }
                webView.loadUrl(string);
            });
        }
    }

    /**
     * 回传页面中视频的屏幕坐标
     */
    public void reportVideoBounds() {
        // The script walks iframes recursively through each contentDocument, which is reachable
        // only for same-origin frames. It sends their count and each src to showInfoFromJs. Then
        // it sends the first video element's left, top, width and height joined by "#".
        loadUrl("javascript:" +
                "function getIframes(document){" +
                "var iframes=new Array();" +
                "var tempIframes=document.getElementsByTagName(\"iframe\");" +
                "if(tempIframes!=null){" +
                "for(var i=0;i<tempIframes.length;i++){" +
                "iframes.push(tempIframes[i]);" +
                "var tempDocument=tempIframes[i].contentDocument;" +
                "if(tempDocument){" +
                "iframes=iframes.concat(getIframes(tempDocument))" +
                "}" +
                "}" +
                "}" +
                "return iframes" +
                "}" +
                "var iframes=getIframes(document);" +
                "window.AndroidWebView.showInfoFromJs(iframes.length);" +
                "for(var k=0;k<iframes.length;k++){" +
                "window.AndroidWebView.showInfoFromJs(iframes[k].src)" +
                "};" +

                "var video=document.getElementsByTagName('video')[0];" +
                "var left=video.getBoundingClientRect().left+video.scrollLeft;" +
                "var top=video.getBoundingClientRect().top+video.scrollTop;" +
                "var width=video.getBoundingClientRect().right-left;" +
                "var height=video.getBoundingClientRect().bottom-top;" +

                "window.AndroidWebView.showInfoFromJs(left+\"#\"+top+\"#\"+width+\"#\"+height);" +
                "");
    }

    public QuateNoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called during construction, once for the view client and once for the chrome client.
     */
    protected abstract JWebViewListener getJWebViewListener();
}
