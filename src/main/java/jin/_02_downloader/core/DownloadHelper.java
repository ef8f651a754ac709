/*
 * Saves files from the network into the local video folder through one shared instance. Each
 * download call builds the target file and shows a start toast on the caller's thread. It then
 * copies the URL's body into the file on a new background thread, and posts a toast back to the
 * main thread saying whether it finished or failed. A failed copy removes the partly written file.
 */
package jin._02_downloader.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import common.util.StorageUtils;
import common.util.ToastUtils;

/**
 * Downloads files in the background into the app's local video folder, "/QuateNo/Video/Local".
 */
public class DownloadHelper {
    public static final String DOWNLOAD_DIR = "/QuateNo/Video/Local";
    private static final DownloadHelper instance = new DownloadHelper();

    public static DownloadHelper getInstance() {
        return instance;
    }

    public void download(String url, String fileName) {
        // A slash in the name becomes "$", so the file stays directly in the folder: "长街/01.mp4"
        // is saved as "长街$01.mp4".
        File file = new File(StorageUtils.getDir(DOWNLOAD_DIR), fileName.replace("/", "$"));
        // Bound to the main looper so the result toast runs on the UI thread, although the copy
        // runs elsewhere.
        Handler main = new Handler(Looper.getMainLooper());
        ToastUtils.show("开始下载：" + file.getName());
        new Thread(() -> {
            boolean ok = save(url, file);
            main.post(() -> ToastUtils.show((ok ? "下载完成：" : "下载失败：") + file.getName()));
        }).start();
    }

    private static boolean save(String url, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } finally {
                // Runs whether the copy succeeds or throws, so the connection is released in both
                // cases.
                connection.disconnect();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any bytes already written are dropped, so a failed download leaves no partial file
            // behind.
            file.delete();
            return false;
        }
    }
}
