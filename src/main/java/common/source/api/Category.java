package common.source.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jin._05_search.source.SearchSource;
import jin._06_video._01_item.VideoItem;

import common.source.callback.VideoListCallback;

/**
 * A category of the resource site (the main screen's source): its genre tabs and their videos,
 * page by page. Its details open like a search source's.
 */
public abstract class Category extends SearchSource {

    /** The genre tabs, in order. */
    public abstract String[] tabName();

    /** The site's type id of each genre tab, in the order of tabName(). */
    protected abstract int[] typeIds();

    /** Which kind of source this is, for the source list's headers. */
    public int getSourceType() {
        // 0 unless a subclass overrides it.
        return 0;
    }

    @Override
    protected String address() {
        // Every category shares this path; only the query's type id differs.
        return "/api.php/provide/vod/";
    }

    public void main(String tabName, int page, VideoListCallback callback) {
        // Tabs are looked up by their text, which must match an entry of tabName() exactly.
        int index = Arrays.asList(tabName()).indexOf(tabName);
        if (index < 0) {
            callback.onError("没有这个分类：" + tabName);
            return;
        }
        // The second movie tab, page 2, asks for "ac=detail&t=7&pg=2".
        request("ac=detail&t=" + typeIds()[index] + "&pg=" + page, new Response() {
            @Override public void onResult(JSONArray list) throws JSONException {
                List<VideoItem> items = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject vod = list.getJSONObject(i);
                    // Name and id are required, so an entry lacking them throws out of onResult
                    // and no list is delivered; the picture may be missing.
                    items.add(new VideoItem(vod.getString("vod_name"), vod.optString("vod_pic"), vod.getString("vod_id")));
                }
                callback.onSuccess(items);
            }

            @Override public void onError(String message) {
                callback.onError(message);
            }
        });
    }
}
