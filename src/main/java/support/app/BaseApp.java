package support.app;

import android.app.Application;

/**
 * Application base of the app.
 */
public class BaseApp extends Application {
}
