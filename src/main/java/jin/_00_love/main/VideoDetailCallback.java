package jin._00_love.main;

import jin._05_search.ItemDetailCallback;

/**
 * Opens the detail of a video of the home screen's current category.
 */
public class VideoDetailCallback extends ItemDetailCallback {
    public VideoDetailCallback(HomeFragment fragment) {
        // Details open with the home screen's current tab as their source.
        super(fragment.hostActivity, fragment.currentTab);
    }
}
