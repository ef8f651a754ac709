/*
 * Abstract base for background web views that turns off network image loading right after the
 * shared setup in the parent constructor.
 */
package jin._04_browser.webviews;

import android.content.Context;

/**
 * 后台使用的webview，不加载网络图片
 */
public abstract class BWebView extends QuateNoWebView {

    public BWebView(Context context) {
        super(context);
        getSettings().setBlockNetworkImage(true);// 禁止显示网络图像
    }
}
