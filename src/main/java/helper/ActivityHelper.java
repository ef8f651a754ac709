package helper;

import com.quateno.video.R;
import com.quateno.video.base.BaseActivity;

import jin._05_search.SearchSourceActivity;

/**
 * Gives an activity the search source settings under a title bar.
 */
public class ActivityHelper {
    public ActivityHelper(BaseActivity activity) {
        activity.setContentView(R.layout.activity_setting);
        activity.initTitleBar("搜索源设置", null, null, null, true);
        // The fragment replaces whatever the setting container held; commit takes effect later,
        // not at once.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.setting, new SearchSourceActivity.SourceSettingsFragment())
                .commit();
    }
}
