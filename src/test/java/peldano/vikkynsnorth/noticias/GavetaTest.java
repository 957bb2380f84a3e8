/*
 * Drives the navigation drawer and the toolbar menu and checks the intent each item starts, read
 * from the shadow's record of started activities. Share must open the same chooser whether or not
 * an interstitial is loaded. Rate must prefer the store scheme and fall back to the web page.
 * Email must open a chooser or, when nothing can take it, show a long toast.
 */
package peldano.vikkynsnorth.noticias;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GavetaTest extends TelaPrincipal {

    /**
     * Takes the oldest activity start not yet read, so each call consumes one start.
     */
    private Intent proximaAtividade() {
        return shadowOf(principal).getNextStartedActivity();
    }

    /**
     * The chooser title comes from link_via, and its inner ACTION_SEND carries link_texto followed
     * by link_compartilhar, with the app name as subject.
     */
    private void assertEscolhaDeCompartilhar(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(principal.getString(R.string.link_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals(principal.getString(R.string.link_texto) + principal.getString(R.string.link_compartilhar),
                envio.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(principal.getString(R.string.app_name), envio.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void compartilharAbreAEscolhaComOuSemAnuncio() {
        gaveta(R.id.nav_04);
        assertEscolhaDeCompartilhar(proximaAtividade());
        // With an ad loaded, adShowing ends as "", the value AppPreferences keeps when no
        // interstitial is on screen.
        assertEquals("", preferencias().getString(AppPreferences.AD_SHOWING, null));

        // Clearing the static ad sends the second share down the path that has no interstitial.
        Principal.interstitialAd = null;
        gaveta(R.id.nav_04);
        assertEscolhaDeCompartilhar(proximaAtividade());
    }

    @Test
    public void avaliarAbreALojaOuAPaginaDaLoja() {
        gaveta(R.id.nav_05);
        // Activity checks are off by default, so the market URI is started directly.
        assertEquals("market://details?id=peldano.vikkynsnorth.noticias", proximaAtividade().getDataString());

        String pagina = "http://play.google.com/store/apps/details?id=peldano.vikkynsnorth.noticias";
        // This registers a browser for the http page only and then turns on resolution checks. The
        // market intent can then no longer start, so the page URL must be the one that opens.
        ResolveInfo navegador = new ResolveInfo();
        navegador.activityInfo = shadowOf(principal.getPackageManager())
                .addActivityIfNotPresent(new ComponentName("navegador", "navegador.Abrir"));
        shadowOf(principal.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(pagina)), navegador);
        shadowOf(principal.getApplication()).checkActivities(true);
        gaveta(R.id.nav_05);
        assertEquals(pagina, proximaAtividade().getDataString());
    }

    @Test
    public void emailAbreAEscolhaDoAppDeEmail() {
        gaveta(R.id.nav_07);
        Intent chooser = proximaAtividade();
        // The chooser title is read as a CharSequence here, unlike the String read in the share
        // check.
        assertEquals(principal.getString(R.string.send_email_com), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{principal.getString(R.string.email)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(principal.getString(R.string.subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(principal.getString(R.string.texto_email), email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void semAppDeEmailApareceOAvisoDeErro() {
        // With checks on and no email app registered, nothing resolves the chooser. No start is
        // recorded, and the error toast is expected instead.
        shadowOf(principal.getApplication()).checkActivities(true);
        gaveta(R.id.nav_07);
        assertNull(proximaAtividade());
        Toast aviso = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_LONG, aviso.getDuration());
        assertEquals(principal.getString(R.string.app_send_email), ((TextView) aviso.getView().findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void oMenuDaBarraCompartilhaSemAnuncio() {
        InterstitialAd anuncio = Principal.interstitialAd;
        // The toolbar's settings item shares directly. The same interstitial object afterwards
        // shows that no ad was used or replaced.
        shadowOf(principal).clickMenuItem(R.id.action_settings);
        assertEscolhaDeCompartilhar(proximaAtividade());
        assertSame(anuncio, Principal.interstitialAd);
    }
}
