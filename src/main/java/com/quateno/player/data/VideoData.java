/*
 * Holds a video's catalogue and the currently selected stream. Groups of VideoPlay episodes come
 * from JSON or addVideoPlay, and choice picks one episode and derives the current URL and title
 * from it. getPlayListJson writes the same JSON shape the JSON constructor reads, which cloneMe
 * relies on to rebuild a copy.
 */
package com.quateno.player.data;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.util.constant.SniffConstants;

/**
 * 这是一个视频的数据实体类
 */
public class VideoData {
    private static final int SHOW_MODE_MOVIE = 0;
    private static final int SHOW_MODE_TV = 1;
    private final List<VideoPlay> playList = new ArrayList<>();
    /**
     * Matches strings made only of ASCII digits and is used by isNumeric to tell numbered episodes
     * from named ones.
     */
    private final Pattern pattern = Pattern.compile("[0-9]*");
    /**
     * Starts as the default sniff headers; only the three-argument constructor replaces it, and
     * clones share the same array.
     */
    private String[][] currentHeaders = SniffConstants.DEFAULT_HEADERS;
    private String currentUrl;
    private String currentTitle;
    private String title;
    private String text;
    private int playListPosition;
    private int playBeanListPosition;

    public VideoData(String currentTitle, String currentUrl, String[][] headers) {
        this.currentTitle = currentTitle;
        this.currentUrl = currentUrl;
        this.currentHeaders = headers;
    }

    public VideoData(String title, String text) {
        this.title = title;
        this.text = text;
    }

    /**
     * Expects {title, text, downList:[{title, source, downListInfo:[{name, href}]}]}. A
     * JSONException stops parsing and is only printed, so groups added before the bad entry remain
     * and later ones are lost; a group is added only after all its episodes parse.
     */
    public VideoData(JSONObject json) {
        try {
            title = json.getString("title");
            text = json.getString("text");

            JSONArray jsonArray = json.getJSONArray("downList");
            for (int i = 0; i < jsonArray.length(); i++) {
                VideoPlay playBean = new VideoPlay(jsonArray.getJSONObject(i).getString("title"), jsonArray.getJSONObject(i).getString("source"));
                JSONArray itemArray = jsonArray.getJSONObject(i).getJSONArray("downListInfo");
                for (int j = 0; j < itemArray.length(); j++) {
                    JSONObject item = itemArray.getJSONObject(j);
                    String name = item.getString("name");
                    String href = item.getString("href");
                    VideoInfo playBeanItem = new VideoInfo(name, href);
                    playBean.add(playBeanItem);
                }
                playList.add(playBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addVideoPlay(VideoPlay player) {
        playList.add(player);
    }

    public void choice(int listPosition, int beanListPosition) {
        playListPosition = listPosition;
        playBeanListPosition = beanListPosition;
        // Positions follow VideoPlay.get, so in a descending group position 0 is the last episode
        // added; out-of-range positions throw.
        currentUrl = playList.get(listPosition).get(beanListPosition).getHref();
        // For title Show and episode 3, the current title becomes Show$3.
        currentTitle = title + "$" + playList.get(listPosition).get(beanListPosition).getTitle();
    }

    public VideoData cloneMe() {
        // With groups, a JSON round trip builds fresh VideoPlay and VideoInfo objects before the
        // selection is copied; with none, only the current title, URL and headers carry over and
        // title and text stay null.
        if (playList.size() != 0) {
            VideoData clone = new VideoData(getPlayListJson());
            clone.currentHeaders = currentHeaders;
            clone.currentUrl = currentUrl;
            clone.currentTitle = currentTitle;
            clone.playListPosition = playListPosition;
            clone.playBeanListPosition = playBeanListPosition;
            return clone;
        }
        return new VideoData(currentTitle, currentUrl, currentHeaders);
    }

    public String[][] getCurrentHeaders() {
        return currentHeaders;
    }

    public String getCurrentTitle() {
        return currentTitle;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public int getPlayBeanListPosition() {
        return playBeanListPosition;
    }

    public List<VideoPlay> getPlayList() {
        return playList;
    }

    /**
     * Episodes are read through VideoPlay.get, so a descending group is written in ascending
     * order; on JSONException the partly filled object is still returned.
     */
    public JSONObject getPlayListJson() {
        JSONObject playListJson = new JSONObject();
        try {
            JSONArray playListJsonArray = new JSONArray();
            for (int i = 0; i < playList.size(); i++) {
                VideoPlay play = playList.get(i);

                JSONArray jsonArray = new JSONArray();
                for (int j = 0; j < play.size(); j++) {
                    JSONObject item = new JSONObject();
                    item.put("name", play.get(j).getTitle());
                    item.put("href", play.get(j).getHref());
                    jsonArray.put(item);
                }

                JSONObject downListElement = new JSONObject();
                downListElement.put("title", playList.get(i).getTitle());
                downListElement.put("source", playList.get(i).getSource());
                downListElement.put("downListInfo", jsonArray);

                playListJsonArray.put(downListElement);
            }
            playListJson.put("title", title);
            playListJson.put("text", text);
            playListJson.put("downList", playListJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return playListJson;
    }

    public int getPlayListPosition() {
        return playListPosition;
    }

    /**
     * Only the first group that has episodes decides: a first title like 1 gives TV mode, one like
     * Trailer gives movie mode, and -1 means no group has any episodes.
     */
    public int getShowMode() {
        for (int i = 0; i < playList.size(); i++) {
            VideoPlay playBean = playList.get(i);
            if (playBean.size() <= 0) {
                continue;
            }
            return isNumeric(playBean.get(0).getTitle()) ? SHOW_MODE_TV : SHOW_MODE_MOVIE;
        }
        return -1;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNumeric(String str) {
        return pattern.matcher(str).matches();
    }

    public boolean isTvMode() {
        return getShowMode() == SHOW_MODE_TV;
    }
}
