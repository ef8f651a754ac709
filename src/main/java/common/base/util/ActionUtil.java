package common.base.util;

import android.content.Intent;

import common.util.AppContextUtils;
import common.util.ToastUtils;

public class ActionUtil {
    /**
     * Starts what answers the intent action; a toast when nothing does.
     */
    public static void perform(String action) {
        Intent intent = new Intent(action);
        // Started from the application context, which needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checked first because startActivity throws when no activity resolves.
        if (intent.resolveActivity(AppContextUtils.getContext().getPackageManager()) != null)
            AppContextUtils.getContext().startActivity(intent);
        else
            ToastUtils.show("没有应用能打开它");
    }
}
