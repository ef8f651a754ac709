package app.core.browser.sniff;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes a page's media address by a parse rule: the page is fetched with the headers and the
 * rule's first group is the address.
 */
public class VideoParser {

    /**
     * An address found on a page, with the headers that fetched that page.
     */
    public static class Result {
        public final String url;
        public final String[][] headers;

        Result(String url, String[][] headers) {
            this.url = url;
            this.headers = headers;
        }
    }

    /** Sends what=1 with a Result to the handler, or what=0 when the page or rule fails. */
    public static void parse(String url, String rule, String[][] headers, Handler handler) {
        new Thread(() -> {
            // It starts as what=0, so any failure, including a thrown exception, still sends a
            // message.
            Message message = handler.obtainMessage(0);
            try {
                Matcher matcher = Pattern.compile(rule).matcher(fetch(url, headers));
                // A rule without a capture group counts as a failure rather than throwing.
                if (matcher.find() && matcher.groupCount() >= 1) {
                    message.what = 1;
                    message.obj = new Result(matcher.group(1), headers);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent from the worker thread. The handler's looper decides which thread receives it.
            handler.sendMessage(message);
        }).start();
    }

    /** The page at the address as text, fetched with the headers. */
    public static String fetch(String url, String[][] headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // Each header is a name/value pair. A later header with the same name replaces an earlier
        // one.
        for (String[] header : headers) connection.setRequestProperty(header[0], header[1]);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads to the end of the stream and keeps the whole body in memory.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // Decoded as UTF-8 whatever charset the server declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
