package peldano.vikkynsnorth.noticias;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

/**
 * Starts the app as its launcher does (MAplication, then Principal) and prints what the main screen
 * shows. Left out of the default test run: mvn -q test -Dtest=Exemplo
 */
public class Exemplo extends TelaPrincipal {
    @Test
    public void mostrarATelaPrincipal() {
        System.out.println("Barra: " + ((Toolbar) principal.findViewById(R.id.toolbar)).getTitle());
        for (int n = 1; n <= 9; n++) {
            System.out.println("Notícia " + n + ": " + ((TextView) tituloDaEntrada(n)).getText());
        }
        for (int card : new int[]{R.id.ad_container, R.id.ad_container02}) {
            TextView headline = principal.findViewById(card).findViewById(R.id.ad_headline);
            System.out.println("Cartão de anúncio: " + headline.getText());
        }
        Menu gaveta = ((NavigationView) principal.findViewById(R.id.nav_view)).getMenu();
        MenuItem ferramentas = gaveta.findItem(R.id.tools);
        System.out.println("Gaveta: " + ferramentas.getTitle());
        for (int i = 0; i < ferramentas.getSubMenu().size(); i++) {
            System.out.println("  - " + ferramentas.getSubMenu().getItem(i).getTitle());
        }
    }
}
