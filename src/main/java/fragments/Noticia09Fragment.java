/*
 * A news page showing the noticia09 layout through NoticiaFragment's constructor.
 */
package fragments;

import peldano.vikkynsnorth.noticias.R;

public class Noticia09Fragment extends NoticiaFragment {
    public Noticia09Fragment() {
        super(R.layout.noticia09);
    }
}
