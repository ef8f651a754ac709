package jin._03_player;

import com.quateno.player.data.VideoData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;

/**
 * The episodes of one play source of a detail, with one of them selected.
 */
public class JZDataSource extends cn.jzvd.JZDataSource {
    private final VideoData videoData;

    public JZDataSource(JSONObject detail, int tabIndex, int index) {
        // Episodes keep the detail's downList order; a bad or missing tab gives an empty list.
        super(episodes(detail, tabIndex));
        currentUrlIndex = index;
        videoData = new VideoData(detail);
        // The player's list may run in reverse order, so the episode is found by its address.
        String href = String.valueOf(getCurrentUrl());
        for (int i = 0; i < videoData.getPlayList().get(tabIndex).size(); i++)
            if (videoData.getPlayList().get(tabIndex).get(i).getHref().equals(href))
                videoData.choice(tabIndex, i);
        title = videoData.getCurrentTitle();
    }

    /**
     * Name to href in array order; a repeated name keeps its first position but its last href.
     */
    private static LinkedHashMap<String, String> episodes(JSONObject detail, int tabIndex) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Any JSON error keeps the episodes read so far, possibly none.
        try {
            JSONArray infos = detail.getJSONArray("downList").getJSONObject(tabIndex).getJSONArray("downListInfo");
            for (int i = 0; i < infos.length(); i++)
                map.put(infos.getJSONObject(i).getString("name"), infos.getJSONObject(i).getString("href"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public VideoData getVideoData() {
        return videoData;
    }
}
