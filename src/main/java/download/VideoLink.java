package download;

import java.util.HashMap;

/**
 * A playable address with the request headers it needs.
 */
public class VideoLink {
    private final String url;
    private final HashMap<String, String> headers;

    /**
     * The map is kept as given, not copied, so callers share it.
     */
    public VideoLink(String url, HashMap<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }
}
