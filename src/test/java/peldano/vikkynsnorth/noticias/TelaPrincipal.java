/*
 * Base for the screen tests, giving each test a fresh Principal. Its helpers drain the main
 * looper, read the app's preferences, find list titles, choose drawer items, and inspect the
 * fragment container and back stack.
 */
package peldano.vikkynsnorth.noticias;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts Principal as Android does, from the launcher intent, and reads what it leaves behind. */
@RunWith(RobolectricTestRunner.class)
public abstract class TelaPrincipal {
    ActivityController<Principal> controller;
    Principal principal;

    @Before
    public void iniciar() {
        // The interstitial is static, so it is cleared before each start; otherwise an ad from the
        // previous test would carry over.
        Principal.interstitialAd = null;
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs the activity through create, start and resume, as a launch would.
        controller = Robolectric.buildActivity(Principal.class, launcher).setup();
        principal = controller.get();
        // Draining the looper lets the native ad loads, posted to the main looper, deliver before
        // tests read the cards.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the same file AppPreferences writes, by its name and private mode.
     */
    static SharedPreferences preferencias() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(AppPreferences.NOME, Context.MODE_PRIVATE);
    }

    /** The title of entry n in the home list, the view that carries android:onClick="noticia0n". */
    View tituloDaEntrada(int n) {
        View image = principal.findViewById(principal.getResources().getIdentifier("profile_image" + n, "id", principal.getPackageName()));
        // The title is child 1 of the photo's parent; for n = 2, it is the sibling of
        // profile_image2.
        return ((ViewGroup) image.getParent()).getChildAt(1);
    }

    void gaveta(int itemId) {
        NavigationView navigationView = principal.findViewById(R.id.nav_view);
        // Runs the item as a tap would, then drains the looper so posted work such as fragment
        // commits finishes.
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    Fragment pagina() {
        return principal.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    int pilha() {
        // 0 while the home list shows, and 1 with a page open.
        return principal.getSupportFragmentManager().getBackStackEntryCount();
    }
}
