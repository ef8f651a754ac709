package common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Files under the app's storage root; paths such as "/QuateNo/Video/Local" are relative to it.
 */
public class StorageUtils {
    public static final String rootKey = "root";
    public static final Map<String, String> storagePaths = new HashMap<>();

    static {
        // Runs on first use of the class; falls back to internal storage when external storage is
        // unavailable.
        File root = AppContextUtils.getContext().getExternalFilesDir(null);
        if (root == null) root = AppContextUtils.getContext().getFilesDir();
        storagePaths.put(rootKey, root.getAbsolutePath());
    }

    public static String getAbsolutePath(String relativePath) {
        // Plain concatenation, so the relative path must start with "/"; "/QuateNo/Video/Local"
        // lands under the root.
        return storagePaths.get(rootKey) + relativePath;
    }

    /** The folder's absolute path; the folder is made when missing. */
    public static String getDir(String relativePath) {
        File dir = new File(getAbsolutePath(relativePath));
        // Result ignored: an existing folder is fine, and a failure shows only on later use.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static File[] listFiles(String dir) {
        File[] files = new File(dir).listFiles();
        // Empty instead of null when the folder is missing or unreadable.
        return files == null ? new File[0] : files;
    }

    public static String readFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static boolean writeFile(File file, String text) {
        File parent = file.getParentFile();
        // Missing parent folders are made first so the stream can be opened.
        if (parent != null) parent.mkdirs();
        // Replaces any existing content.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The last path segment of a URL without its query, or null when it has none. */
    public static String getFileName(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        return path == null || path.isEmpty() ? null : path;
    }

    /** The extension with its dot, or null when the name has none. */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        // The last dot counts: "a.tar.gz" gives ".gz".
        return dot < 0 ? null : name.substring(dot);
    }

    /** A content URI for a file under the storage root, readable by the intent's receiver. */
    public static Uri getUriForFile(Intent intent, File file) {
        Context context = AppContextUtils.getContext();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus ".fileprovider" and must match the app's declared
        // provider.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
