package jin._05_search;

/**
 * Hands an episode's play address to the detail screen's play options.
 */
public class UrlHandleCallback {
    private final DetailActivity activity;

    public UrlHandleCallback(DetailActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String url) {
        // Receives a direct media address, such as an episode's href.
        activity.showPlayOptions(url);
    }
}
