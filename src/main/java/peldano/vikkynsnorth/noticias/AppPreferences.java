package peldano.vikkynsnorth.noticias;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: whether an interstitial is on screen ("Sim", or "" when none) and
 * when the last one was closed (yyyy-MM-dd HH:mm:ss).
 */
public class AppPreferences {
    static final String NOME = "preferencias";
    static final String AD_SHOWING = "adShowing";
    static final String LAST_AD_TIME = "lastAdTime";

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences(NOME, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public void setAdShowing(String adShowing) {
        preferences.edit().putString(AD_SHOWING, adShowing).apply();
    }

    public void setLastAdTime(String lastAdTime) {
        preferences.edit().putString(LAST_AD_TIME, lastAdTime).apply();
    }
}
