/*
 * Acts as a launch screen that opens MainActivity and then finishes itself. Before that, it exits
 * at once if relaunched into an existing task with a matching intent, and it sets the window's
 * cutout mode and fullscreen state from the current orientation.
 */
package com.quateno.video.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.quateno.video.activity.MainActivity;

import codec.StringCodec;
import display.ImmersiveHelper;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 不是任务根且意图匹配时直接结束
        Intent intent = getIntent();
        // Only non-root launches whose category and action both match the decoded strings end
        // here; a task-root launch always proceeds.
        if (!isTaskRoot() && intent.hasCategory(StringCodec.decode(new byte[]{}, new byte[]{})) && StringCodec.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
            finish();
            return;
        }

        // 在super.onCreate之前设置窗口属性和全屏状态
        boolean fullScreenNew = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The cutout field only exists from Android P, so older devices keep the default mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // Landscape means fullscreen, and this shared flag is set before ImmersiveHelper.apply is
        // called.
        ScreenState.fullScreen = fullScreenNew;
        ImmersiveHelper.apply(this);
        getWindow().setAttributes(lp);
        super.onCreate(savedInstanceState);

        // Finishing right after the start keeps the splash off the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
