/*
 * Gets suggestions for typed text from the first open source in SearchActivity.searchSources. It
 * runs the same list query a search uses and passes every result's vod_name to the callback on the
 * main thread.
 */
package jin._05_search.suggest;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import jin._05_search.SearchActivity;
import jin._05_search.source.SearchSource;

/**
 * Names that match what is typed, from the first open search source.
 */
public class SearchSuggestions {

    public interface Callback {
        void onSuggestions(List<String> suggestions);
    }

    public static void load(Activity activity, String text, Callback callback) {
        for (SearchSource source : SearchActivity.searchSources) {
            if (!source.isOpen()) continue;
            // The text is URL-encoded into the query, so spaces and non-ASCII characters reach the
            // site intact.
            source.request("ac=list&wd=" + SearchSource.encode(text), new SearchSource.Response() {
                @Override public void onResult(JSONArray list) throws JSONException {
                    List<String> names = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++)
                        names.add(list.getJSONObject(i).getString("vod_name"));
                    callback.onSuggestions(names);
                }

                // On failure the callback is not called, so nothing is suggested.
                @Override public void onError(String message) {
                }
            });
            // Only the first open source is asked; if no source is open, the callback is never
            // called.
            return;
        }
    }
}
