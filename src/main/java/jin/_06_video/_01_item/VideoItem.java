/*
 * A video's title, cover and detail address, each set once at construction and read through
 * getters.
 */
package jin._06_video._01_item;

public class VideoItem {
    private final String title;
    private final String cover;
    private final String detailUrl;

    public VideoItem(String title, String cover, String detailUrl) {
        this.title = title;
        this.cover = cover;
        this.detailUrl = detailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
