/*
 * Sets up process-wide services when the app process starts: multidex in attachBaseContext, which
 * runs before onCreate, then preferences, crash reporting, clipboard, logging and activity
 * tracking in onCreate. Crash reports are uploaded only from the process whose name matches the
 * package name. That name is read from the process's cmdline file.
 */
package jin._00_love.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import androidx.multidex.MultiDex;

import com.quateno.player.VideoPlayer;

import common.util.AppContextUtils;
import common.util.ClipboardUtils;
import common.util.LogUtils;
import common.util.PrefsUtils;

public class BaseApplication extends Application {
    @Override public void onCreate() {
        super.onCreate();
        // Preferences are set up first so that later steps, and any screen opened afterwards, can
        // read them.
        PrefsUtils.init(this);
        initBugly();

        VideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;

        ClipboardUtils.init(this);
        LogUtils.setDebug(true);

        registerActivityLifecycleCallbacks(AppContextUtils.getLifecycleCallbacks());
    }

    private void initBugly() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Upload is on for the main process, and also when the name could not be read (null). A
        // secondary process such as "pkg:remote" gets false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * Returns the name of process pid, or null if its cmdline file can't be opened or read. The
     * reader is closed on every path.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            // cmdline pads the name with NUL characters, and trim removes them because it strips
            // every char at or below a space.
            if (!TextUtils.isEmpty(processName)) processName = processName.trim();
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time
        // onCreate starts.
        MultiDex.install(this);
    }
}
