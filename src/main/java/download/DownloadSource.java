package download;

import java.util.HashMap;
import java.util.List;

import item.ListItem;

/**
 * A titled list of pages to play. When it is ready, each page's address plays as it is;
 * otherwise the address is a page whose media is found by its parse rule.
 */
public class DownloadSource {
    private final String title;
    private final Pages pages;
    private final boolean ready;
    private final HashMap<String, String> headers;

    /**
     * Pages keep the given order; ItemLoader.resolve picks one by its index into it.
     */
    public DownloadSource(String title, List<Pages.Page> items, boolean ready, HashMap<String, String> headers) {
        this.title = title;
        // The list is wrapped, not copied, so later changes to it show through getPages().
        this.pages = new Pages(items);
        this.ready = ready;
        // These headers go with ready pages; parsed pages take the parser's headers instead.
        this.headers = headers;
    }

    public String getTitle() {
        return title;
    }

    public Pages getPages() {
        return pages;
    }

    public boolean isReady() {
        return ready;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public static class Pages {
        private final List<Page> items;

        Pages(List<Page> items) {
            this.items = items;
        }

        public List<Page> getItems() {
            return items;
        }

        /** A page to play: its title and address. */
        public static class Page extends ListItem {
            public Page(String title, String url) {
                super(title, url);
            }
        }
    }
}
