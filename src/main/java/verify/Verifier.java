package verify;

import com.quateno.video.R;
import com.quateno.video.base.BaseActivity;
import com.quateno.video.base.BaseApplication;

/**
 * The verify screen's content: a title bar with the app's name; it checks nothing.
 */
public class Verifier {
    public Verifier(BaseActivity activity) {
        activity.setContentView(R.layout.activity_setting);
        // Adds nothing to the setting container, unlike other screens using this layout.
        activity.initTitleBar(BaseApplication.get().getLabel(), null, null, null, true);
    }
}
