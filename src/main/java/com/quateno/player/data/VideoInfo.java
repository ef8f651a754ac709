package com.quateno.player.data;

/**
 * One episode: its name and its play address.
 */
public class VideoInfo {
    /**
     * Both fields are fixed at construction; nothing here checks either for null.
     */
    private final String title;
    private final String href;

    public VideoInfo(String title, String href) {
        this.title = title;
        this.href = href;
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }
}
