/*
 * Holds one source's episode list and serves it in ascending order even when episodes were added
 * in descending order.
 */
package com.quateno.player.data;

import java.util.ArrayList;
import java.util.List;

public class VideoPlay {
    private final List<VideoInfo> playListInfo = new ArrayList<>();
    private final String title;
    private final String source;
    private boolean isPositiveOrder = true;

    public VideoPlay(String title, String source) {
        this.title = title;
        this.source = source;
    }

    /**
     * Order is judged only when the second and third items arrive: adding 10 then 9 marks the list
     * descending, and it never turns back. A non-numeric title throws NumberFormatException, which
     * is printed and leaves the order unchanged.
     */
    public void add(VideoInfo bean) {
        playListInfo.add(bean);
        try {
            if (playListInfo.size() == 2 && Integer.parseInt(playListInfo.get(0).getTitle()) > Integer.parseInt(playListInfo.get(1).getTitle())) {
                isPositiveOrder = false;
            }
            if (isPositiveOrder && playListInfo.size() == 3 && Integer.parseInt(playListInfo.get(1).getTitle()) > Integer.parseInt(playListInfo.get(2).getTitle())) {
                isPositiveOrder = false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public VideoInfo get(int i) {
        if (isPositiveOrder) {
            return playListInfo.get(i);
        }
        // With 10, 9, 8 stored in that order, get(0) returns 8.
        return playListInfo.get(size() - i - 1);
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public int size() {
        return playListInfo.size();
    }
}
