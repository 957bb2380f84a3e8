/*
 * A news page showing the noticia03 layout through NoticiaFragment's constructor.
 */
package fragments;

import peldano.vikkynsnorth.noticias.R;

public class Noticia03Fragment extends NoticiaFragment {
    public Noticia03Fragment() {
        super(R.layout.noticia03);
    }
}
