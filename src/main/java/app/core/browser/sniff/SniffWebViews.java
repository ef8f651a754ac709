/*
 * Keeps one lazily created background BackWebView that all callers share, and classifies addresses
 * by host and by path. obtainBackWebView returns that same view with a new sniffing listener, so
 * each call replaces the previous caller's listener. needsParse matches a host against a site
 * list, isMediaUrl matches a path's extension, and parseServiceUrl wraps an address for the parse
 * service.
 */
package app.core.browser.sniff;

import android.net.Uri;

import com.quateno.browser.webviews.BackWebView;

import java.util.Arrays;
import java.util.List;

import app.core.browser.listener.SniffingListener;
import common.util.AppContextUtils;

/**
 * The shared background sniffing view, and which addresses are video sites or media.
 */
public class SniffWebViews {
    /** Video sites whose pages are sniffed through the parse service. */
    private static final List<String> VIDEO_SITES = Arrays.asList("iqiyi.com", "v.qq.com", "youku.com",
            "mgtv.com", "bilibili.com", "le.com", "sohu.com", "pptv.com");
    /**
     * These are compared only with the lowercased path, so an address whose query holds a media
     * extension does not count.
     */
    private static final List<String> MEDIA_EXTENSIONS = Arrays.asList(".mp4", ".m3u8", ".flv", ".mkv",
            ".avi", ".mov", ".wmv", ".webm", ".mp3", ".m4a", ".aac", ".flac");
    private static BackWebView backWebView;

    public static BackWebView getBackWebView(boolean useX5) {
        // The view is created on the first call only; the useX5 flag passed on later calls is
        // ignored.
        if (backWebView == null) backWebView = new BackWebView(AppContextUtils.getContext(), useX5);
        return backWebView;
    }

    public static BackWebView obtainBackWebView(SniffingListener listener, boolean useX5) {
        BackWebView webView = getBackWebView(useX5);
        webView.setSniffingListener(listener);
        return webView;
    }

    public static boolean needsParse(String url) {
        if (url == null) return false;
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        for (String site : VIDEO_SITES)
            if (host.equals(site) || host.endsWith("." + site)) return true;
        return false;
    }

    /** The parse service's page for a video site's address, which goes to it encoded, whole. */
    public static String parseServiceUrl(String url) {
        // The whole address is percent-encoded, so its own ? and & characters stay inside this
        // single parameter.
        return "https://api.78sy.cn/?url=" + Uri.encode(url);
    }

    public static boolean isMediaUrl(String url) {
        if (url == null) return false;
        String path = Uri.parse(url).getPath();
        if (path == null) return false;
        // Lowercased so that upper-case extensions such as .MP4 also match.
        path = path.toLowerCase();
        for (String extension : MEDIA_EXTENSIONS)
            if (path.endsWith(extension)) return true;
        return false;
    }
}
