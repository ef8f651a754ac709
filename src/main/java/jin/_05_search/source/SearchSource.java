package jin._05_search.source;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.quateno.video.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.core.browser.sniff.VideoParser;
import jin._00_love.item.SearchResultItem;
import jin._05_search.ItemDetailCallback;
import jin._05_search.UrlHandleCallback;
import jin._05_search.callback.SearchCallback;

import common.util.AppContextUtils;
import common.util.PrefsUtils;

/**
 * A resource site speaking the vod JSON API (api.php/provide/vod): search, detail and play
 * addresses. The host comes from the setting "api_host"; each site adds its own address.
 */
public abstract class SearchSource implements Serializable {

    public abstract String name();

    /** The site's API address on the resource host. */
    protected abstract String address();

    /** A source is open unless its switch in the source settings is off. */
    public boolean isOpen() {
        // Keyed by name(), so renaming a source resets its switch to on.
        return PrefsUtils.getBoolean(name(), true);
    }

    public void search(Activity activity, String query, SearchCallback callback) {
        // The query is URL-encoded; each result pairs vod_name with vod_id as its key.
        request("ac=list&wd=" + encode(query), new Response() {
            @Override public void onResult(JSONArray list) throws JSONException {
                List<SearchResultItem> items = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject vod = list.getJSONObject(i);
                    // A result missing either field throws, which fails the whole search through
                    // onError.
                    items.add(new SearchResultItem(vod.getString("vod_name"), vod.getString("vod_id")));
                }
                callback.onSuccess(items);
            }

            @Override public void onError(String message) {
                callback.onError();
            }
        });
    }

    /**
     * Builds the detail JSON the detail screen reads: type ("music" for the site's 音乐 type, else
     * "video"), title, text and one downList entry per play source, each with its episodes as
     * name/href pairs.
     */
    public void detail(Activity activity, String key, ItemDetailCallback callback) {
        request("ac=detail&ids=" + encode(key), new Response() {
            @Override public void onResult(JSONArray list) throws JSONException {
                // An empty list means the id was not found, reported as an error.
                if (list.length() == 0) {
                    callback.onError();
                    return;
                }
                JSONObject vod = list.getJSONObject(0);
                JSONObject detail = new JSONObject();
                // An absent type_name counts as video.
                detail.put("type", "音乐".equals(vod.optString("type_name")) ? "music" : "video");
                detail.put("title", vod.getString("vod_name"));
                detail.put("text", vod.optString("vod_content"));
                JSONArray downList = new JSONArray();
                // Play sources and their episode lists split on "$$$" and pair by position; extras
                // on either side are dropped. Example: from "a$$$b" and url "1$x#2$y$$$1$z" give a
                // with two episodes and b with one.
                String[] froms = vod.getString("vod_play_from").split("\\$\\$\\$");
                String[] urls = vod.getString("vod_play_url").split("\\$\\$\\$");
                for (int i = 0; i < froms.length && i < urls.length; i++) {
                    JSONArray infos = new JSONArray();
                    // Episodes split on "#" and each on its first "$"; one without "$" is skipped,
                    // and an href may itself hold "$".
                    for (String episode : urls[i].split("#")) {
                        int sep = episode.indexOf('$');
                        if (sep < 0) continue;
                        infos.put(new JSONObject().put("name", episode.substring(0, sep))
                                .put("href", episode.substring(sep + 1)));
                    }
                    // Each entry records this source's name beside its play source title.
                    downList.put(new JSONObject().put("title", froms[i]).put("source", name())
                            .put("downListInfo", infos));
                }
                detail.put("downList", downList);
                callback.onSuccess(detail.toString());
            }

            @Override public void onError(String message) {
                callback.onError();
            }
        });
    }

    /** An episode key is its downListInfo entry; its href is a direct media address. */
    public void urlHandle(Activity activity, String episodeKey, UrlHandleCallback callback) {
        try {
            // A key that is not JSON or lacks href is only logged; the callback is then never
            // called.
            callback.onSuccess(new JSONObject(episodeKey).getString("href"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface Response {
        void onResult(JSONArray list) throws JSONException;

        void onError(String message);
    }

    /**
     * Asks the site off the main thread and answers on it with the reply's "list".
     */
    public void request(String query, Response response) {
        // The query is appended as given, so callers must encode their values.
        String url = apiHost() + address() + "?" + query;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // A reply without "list" fails like a network error.
                JSONArray list = new JSONObject(VideoParser.fetch(url, new String[0][])).getJSONArray("list");
                // Both outcomes are posted, so Response methods always run on the main thread.
                main.post(() -> {
                    try {
                        response.onResult(list);
                    } catch (JSONException e) {
                        // A JSON error inside onResult becomes onError, so callers see exactly one
                        // of the two.
                        response.onError(e.getMessage());
                    }
                });
            } catch (IOException | JSONException e) {
                main.post(() -> response.onError(e.toString()));
            }
        }).start();
    }

    public static String apiHost() {
        // The saved setting wins over the built-in host string.
        return PrefsUtils.getString("api_host", AppContextUtils.getContext().getString(R.string.api_host));
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this cannot happen.
            throw new IllegalStateException(e);
        }
    }
}
