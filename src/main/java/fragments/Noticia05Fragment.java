/*
 * A news page showing the noticia05 layout through NoticiaFragment's constructor.
 */
package fragments;

import peldano.vikkynsnorth.noticias.R;

public class Noticia05Fragment extends NoticiaFragment {
    public Noticia05Fragment() {
        super(R.layout.noticia05);
    }
}
