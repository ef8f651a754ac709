package com.quateno.video.data.source;

import jin._02_downloader.core.DownloadHelper;

/**
 * Where a sniffed video's download goes.
 */
public class DownloadCallback {
    /**
     * Passes the name through as given to the download helper.
     */
    public void download(String url, String fileName) {
        DownloadHelper.getInstance().download(url, fileName);
    }
}
