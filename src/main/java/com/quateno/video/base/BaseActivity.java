package com.quateno.video.base;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quateno.video.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Sets up the layout's toolbar: its title, a toolbar action for each listener given, and an
     * up arrow that finishes the screen when showBack is set.
     */
    public void initTitleBar(String title, View.OnClickListener action, View.OnClickListener action2,
                             View.OnClickListener action3, boolean showBack) {
        // The layout must contain a Toolbar with id toolbar, or the next line fails on null.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        View.OnClickListener[] actions = {action, action2, action3};
        for (int i = 0; i < actions.length; i++) {
            if (actions[i] == null) continue;
            View.OnClickListener listener = actions[i];
            // Item id is the listener's position plus one (1 to 3) and its order the position, so
            // skipped nulls leave gaps but keep order.
            MenuItem item = toolbar.getMenu().add(Menu.NONE, i + 1, i, "打开");
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setOnMenuItemClickListener(it -> {
                listener.onClick(toolbar);
                // True marks the click as handled.
                return true;
            });
        }
        if (showBack) {
            toolbar.setNavigationIcon(R.drawable.ic_actionbar_back);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }
}
