/*
 * Checks what the started main screen builds: the toolbar, nine news entries, two native ad cards,
 * a banner, and the drawer with its header link and styled tools title. It also checks the
 * repeating alarm. Other cases follow the banner's visibility as a page opens and the activity
 * stops. Another follows the back key from an open page to the exit popup and its two buttons.
 */
package peldano.vikkynsnorth.noticias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import de.hdodenhof.circleimageview.CircleImageView;
import fragments.Noticia01Fragment;
import peldano.vikkynsnorth.noticias.alarmes.AlarmReceiver;

public class PrincipalTest extends TelaPrincipal {

    @Test
    public void aTelaPrincipalMostraBarraGavetaNoticiasAnunciosEAgendaOAlarme() {
        // Confirms that the activity was started from the launcher intent that TelaPrincipal
        // builds.
        assertTrue(principal.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        Toolbar toolbar = principal.findViewById(R.id.toolbar);
        assertEquals(principal.getString(R.string.app_name), toolbar.getTitle().toString());
        for (int n = 1; n <= 9; n++) {
            // In each entry row, the round photo is child 0 and the title is child 1.
            assertTrue(((ViewGroup) tituloDaEntrada(n).getParent()).getChildAt(0) instanceof CircleImageView);
            // Looks up noticia0n_titulo by name, for example noticia03_titulo for n = 3.
            int titulo = principal.getResources().getIdentifier("noticia0" + n + "_titulo", "string", principal.getPackageName());
            assertEquals(principal.getString(titulo), ((TextView) tituloDaEntrada(n)).getText().toString());
        }
        assertTrue(((CardView) principal.findViewById(R.id.ad_container)).getChildAt(0) instanceof NativeAdView);
        assertTrue(((CardView) principal.findViewById(R.id.ad_container02)).getChildAt(0) instanceof NativeAdView);
        assertNotNull(Principal.interstitialAd);
        NavigationView navigationView = principal.findViewById(R.id.nav_view);
        assertNotNull(navigationView.getHeaderView(0).findViewById(R.id.textLink));
        assertTituloDeFerramentasComEstilo(navigationView);

        ShadowAlarmManager alarmes = shadowOf((AlarmManager) principal.getSystemService(Context.ALARM_SERVICE));
        // The next alarm must wake the device on wall-clock time and repeat every 60000 ms, one
        // minute, with AlarmReceiver as its target.
        ShadowAlarmManager.ScheduledAlarm alarme = alarmes.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarme.getType());
        assertEquals(60000L, alarme.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarme.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void oEstiloDeFerramentasVoltaDepoisDeUmaEscolhaNaGaveta() {
        // Choosing a drawer item must not strip the span from the tools title.
        gaveta(R.id.nav_08);
        assertTituloDeFerramentasComEstilo(principal.findViewById(R.id.nav_view));
    }

    private static void assertTituloDeFerramentasComEstilo(NavigationView navigationView) {
        Spanned titulo = (Spanned) navigationView.getMenu().findItem(R.id.tools).getTitle();
        // Any TextAppearanceSpan over the title counts as the style.
        assertTrue(titulo.getSpans(0, titulo.length(), TextAppearanceSpan.class).length > 0);
    }

    @Test
    public void osCartoesNativosMostramOAnuncioEEscondemOQueFalta() {
        for (int card : new int[]{R.id.ad_container, R.id.ad_container02}) {
            NativeAdView anuncio = (NativeAdView) ((CardView) principal.findViewById(card)).getChildAt(0);
            assertEquals("Anúncio " + principal.getString(R.string.id_nativo_entra),
                    ((TextView) anuncio.findViewById(R.id.ad_headline)).getText().toString());
            assertEquals(View.VISIBLE, anuncio.findViewById(R.id.ad_body_text).getVisibility());
            assertEquals(View.INVISIBLE, anuncio.findViewById(R.id.ad_advertiser).getVisibility());
            assertEquals(View.INVISIBLE, anuncio.findViewById(R.id.star_rating).getVisibility());
            assertEquals(View.GONE, anuncio.findViewById(R.id.adv_icon).getVisibility());
            assertFalse(((TextView) anuncio.findViewById(R.id.add_call_to_action)).getText().toString().isEmpty());
        }
    }

    @Test
    public void oBannerCarregaEApareceSoComUmaNoticiaAberta() {
        // ad01 starts GONE, holding a banner whose child reads "Anúncio " plus the banner unit id.
        // Opening a page shows it, and pause then stop hides it again.
        View ad01 = principal.findViewById(R.id.ad01);
        AdView banner = (AdView) ((ViewGroup) ad01).getChildAt(0);
        assertEquals("Anúncio " + principal.getString(R.string.id_bandeira01), ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, ad01.getVisibility());

        tituloDaEntrada(1).performClick();
        idle();
        assertEquals(View.VISIBLE, ad01.getVisibility());
        controller.pause().stop();
        assertEquals(View.GONE, ad01.getVisibility());
    }

    @Test
    public void voltarFechaAPaginaEDepoisPerguntaSeSai() {
        tituloDaEntrada(1).performClick();
        idle();
        assertTrue(pagina() instanceof Noticia01Fragment);
        principal.onBackPressed();
        idle();
        assertEquals(0, pilha());

        principal.onBackPressed();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        NativeAdView anuncio = (NativeAdView) ((CardView) popup.getContentView().findViewById(R.id.ad_container)).getChildAt(0);
        assertEquals("Anúncio " + principal.getString(R.string.id_nativo), ((TextView) anuncio.findViewById(R.id.ad_headline)).getText().toString());
        popup.getContentView().findViewById(R.id.btn_nao).performClick();
        assertFalse(popup.isShowing());
        assertFalse(principal.isFinishing());

        principal.onBackPressed();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_sair).performClick();
        assertFalse(popup.isShowing());
        assertTrue(principal.isFinishing());
    }

    @Test
    public void oLinkDoCabecalhoAbreOEnderecoQueMostra() {
        // The header link must start ACTION_VIEW with data equal to the text it displays.
        NavigationView navigationView = principal.findViewById(R.id.nav_view);
        TextView link = navigationView.getHeaderView(0).findViewById(R.id.textLink);
        link.performClick();
        Intent aberto = shadowOf(principal).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, aberto.getAction());
        assertEquals(link.getText().toString(), aberto.getDataString());
    }
}
