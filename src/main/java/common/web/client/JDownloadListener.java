package common.web.client;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import jin._02_downloader.core.DownloadHelper;

/**
 * Hands a page's downloads to the download helper.
 */
public class JDownloadListener implements DownloadListener {
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The file name is guessed from the URL, Content-Disposition and MIME type. The user agent
        // and content length are not passed on.
        DownloadHelper.getInstance().download(url, URLUtil.guessFileName(url, contentDisposition, mimetype));
    }
}
