package jin._00_love.item;

import java.io.Serializable;

/**
 * A named entry: a search result, a site or a saved video; the key is what opens it.
 */
public class SearchResultItem implements Serializable {
    private final String name;
    private final String key;

    /**
     * For search results the key is the site's vod_id, kept as a string.
     */
    public SearchResultItem(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
