/*
 * A title with its address; both are set once, at construction.
 */
package item;

public class ListItem {
    private final String title;
    private final String url;

    public ListItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
