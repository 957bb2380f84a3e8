package peldano.vikkynsnorth.noticias;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. Keeps its context for code that has none at hand, and the main screen's
 * state, which Principal sets when it is created.
 */
public class MAplication extends Application {
    private static Context appContext;
    public static String mainScreenState;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
