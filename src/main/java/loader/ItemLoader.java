/*
 * Finds the page by its index first. A ready source hands that address on at once, with the
 * source's own headers. Otherwise the page goes through its saved parse rule with VideoParser, and
 * the parser's reply is turned into a VideoLink.
 */
package loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.quateno.video.util.ParseRules;

import java.util.HashMap;

import app.core.browser.sniff.VideoParser;
import download.DownloadSource;
import download.VideoLink;

/**
 * Resolves a page of a source to a VideoLink: sent to the handler as what=1, or what=0 when
 * the page has no parse rule or its rule fails.
 */
public class ItemLoader {
    public static void resolve(DownloadSource source, int index, Handler handler) {
        String url = source.getPages().getItems().get(index).getUrl();
        if (source.isReady()) {
            handler.obtainMessage(1, new VideoLink(url, source.getHeaders())).sendToTarget();
            return;
        }
        Pair<String, String> rule = ParseRules.find(url);
        // A null or empty rule pattern means the page cannot be parsed, so what=0 is sent at once.
        if (TextUtils.isEmpty(rule.first)) {
            handler.sendEmptyMessage(0);
            return;
        }
        // The rule's second part is decoded before use, and the parser answers on a handler bound
        // to the main looper.
        VideoParser.parse(url, rule.first, ParseRules.decode(rule.second), new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 1) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                VideoParser.Result result = (VideoParser.Result) msg.obj;
                HashMap<String, String> headers = new HashMap<>();
                // Each header arrives as a name-value array; if a name repeats, its last value is
                // kept.
                for (String[] header : result.headers) headers.put(header[0], header[1]);
                handler.obtainMessage(1, new VideoLink(result.url, headers)).sendToTarget();
            }
        });
    }
}
