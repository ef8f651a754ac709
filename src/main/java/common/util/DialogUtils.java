/*
 * Builds alert dialogs on the top activity of AppContextUtils' stack, so that stack must hold a
 * live activity whenever a method here runs. At most one loading dialog is tracked, in a static
 * field.
 */
package common.util;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialogs shown over the activity on top.
 */
public class DialogUtils {
    private static AlertDialog loadingDialog;

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    private static Activity top() {
        return AppContextUtils.getActivityStack().peek();
    }

    public static void showLoading(String text) {
        // Closes any earlier loading dialog first, so a second call does not leave an uncancelable
        // dialog untracked.
        dismissLoading();
        Activity activity = top();
        LinearLayout layout = new LinearLayout(activity);
        layout.setPadding(50, 50, 50, 50);
        layout.addView(new ProgressBar(activity));
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setPadding(40, 0, 0, 0);
        layout.addView(textView);
        // Not cancelable, so back or an outside tap cannot close it; only dismissLoading can.
        loadingDialog = new AlertDialog.Builder(activity).setView(layout).setCancelable(false).create();
        loadingDialog.show();
    }

    public static void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
            // Cleared even when the dialog is already hidden, so the next call starts fresh.
            loadingDialog = null;
        }
    }

    public static void showMessage(String title, String text) {
        new AlertDialog.Builder(top()).setTitle(title).setMessage(text).setPositiveButton("确定", null).show();
    }

    public static void showDialog(String title, String text) {
        showMessage(title, text);
    }

    public static void showConfirm(String title, String text, String yes, String no, ConfirmListener listener) {
        // Each button calls only its own listener method; closing the dialog any other way calls
        // neither.
        new AlertDialog.Builder(top()).setTitle(title).setMessage(text)
                .setPositiveButton(yes, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(no, (dialog, which) -> listener.onCancel())
                .show();
    }
}
