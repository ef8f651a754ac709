package jin._02_downloader.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Hides the button while the list scrolls down and shows it again on the way up.
 */
public class FabHideScrollListener extends RecyclerView.OnScrollListener {
    private final FloatingActionButton fab;

    public FabHideScrollListener(FloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only vertical movement counts; dy of zero leaves the button as it is.
        if (dy > 0) fab.hide();
        else if (dy < 0) fab.show();
    }
}
