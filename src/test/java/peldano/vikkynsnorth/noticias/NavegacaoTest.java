/*
 * Checks how the main screen opens pages. Each list entry, by title or photo, must push its own
 * news fragment and request a fresh interstitial. Drawer home must open after an ad, and contact
 * with none. The ad cases follow the stored preferences from shown to closed, and use runOneTask
 * against idle to stop between those steps.
 */
package peldano.vikkynsnorth.noticias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;

import java.util.function.IntFunction;

import fragments.ContactFragment;
import fragments.HomeFragment;
import fragments.Noticia01Fragment;
import fragments.Noticia04Fragment;

public class NavegacaoTest extends TelaPrincipal {

    /**
     * For n from 1 to 9 this clears the ad, clicks the view clicavel returns, and expects
     * fragments.Noticia0nFragment as the only back-stack entry plus a new interstitial. For
     * example, n = 4 expects fragments.Noticia04Fragment. Popping before the next n keeps the
     * count at 1.
     */
    private void assertAbreCadaNoticia(IntFunction<View> clicavel) {
        for (int n = 1; n <= 9; n++) {
            Principal.interstitialAd = null;
            clicavel.apply(n).performClick();
            idle();
            assertEquals("fragments.Noticia0" + n + "Fragment", pagina().getClass().getName());
            assertEquals(1, pilha());
            assertNotNull("um novo anúncio é pedido", Principal.interstitialAd);
            principal.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Test
    public void cadaTituloDaListaAbreSuaNoticia() {
        assertAbreCadaNoticia(this::tituloDaEntrada);
    }

    @Test
    public void cadaFotoDaListaAbreSuaNoticia() {
        assertAbreCadaNoticia(n -> principal.findViewById(
                principal.getResources().getIdentifier("profile_image" + n, "id", principal.getPackageName())));
    }

    @Test
    public void comAnuncioProntoOAnuncioApareceAntesDaNoticia() {
        // Starts from empty preferences so that no earlier adShowing or lastAdTime value is in
        // play.
        preferencias().edit().clear().commit();
        InterstitialAd anuncio = Principal.interstitialAd;
        assertNotNull(anuncio);
        tituloDaEntrada(1).performClick();

        // One looper task shows the ad without closing it: the flag reads "Sim" and no page is
        // placed yet.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("Sim", preferencias().getString(AppPreferences.AD_SHOWING, null));
        assertNull(pagina());

        // Draining the rest closes the ad. The flag returns to "", the close time is stored as
        // yyyy-MM-dd HH:mm:ss, the page opens, and a different interstitial replaces the used one.
        idle();
        assertEquals("", preferencias().getString(AppPreferences.AD_SHOWING, null));
        assertTrue(preferencias().getString(AppPreferences.LAST_AD_TIME, "").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(pagina() instanceof Noticia01Fragment);
        assertEquals(1, pilha());
        assertNotNull(Principal.interstitialAd);
        assertNotSame(anuncio, Principal.interstitialAd);
    }

    @Test
    public void umAnuncioQueFalhaAoAparecerNaoImpedeANoticia() {
        InterstitialAd anuncio = Principal.interstitialAd;
        tituloDaEntrada(1).performClick();
        idle();
        principal.getSupportFragmentManager().popBackStackImmediate();
        preferencias().edit().clear().commit();

        // Putting the already used ad back, with cleared preferences, makes the click meet an ad
        // that fails to show. The page must still open, with no close time stored.
        Principal.interstitialAd = anuncio;
        tituloDaEntrada(4).performClick();
        idle();
        assertTrue(pagina() instanceof Noticia04Fragment);
        assertEquals("", preferencias().getString(AppPreferences.AD_SHOWING, null));
        assertNull("só um anúncio fechado grava a hora", preferencias().getString(AppPreferences.LAST_AD_TIME, null));
    }

    @Test
    public void inicioNaGavetaAbreAPaginaInicialDepoisDoAnuncio() {
        InterstitialAd anuncio = Principal.interstitialAd;
        gaveta(R.id.nav_06);
        assertTrue(pagina() instanceof HomeFragment);
        assertEquals(1, pilha());
        // A replaced ad plus a stored close time show that home opened after a closed
        // interstitial.
        assertNotSame(anuncio, Principal.interstitialAd);
        assertNotNull(preferencias().getString(AppPreferences.LAST_AD_TIME, null));
    }

    @Test
    public void contatoNaGavetaAbreSemAnuncio() {
        InterstitialAd anuncio = Principal.interstitialAd;
        gaveta(R.id.nav_08);
        assertTrue(pagina() instanceof ContactFragment);
        assertEquals(1, pilha());
        // The same ad object and no adShowing value at all show that no interstitial was involved.
        assertSame(anuncio, Principal.interstitialAd);
        assertNull(preferencias().getString(AppPreferences.AD_SHOWING, null));
    }
}
