/*
 * A news page showing the noticia01 layout through NoticiaFragment's constructor.
 */
package fragments;

import peldano.vikkynsnorth.noticias.R;

public class Noticia01Fragment extends NoticiaFragment {
    public Noticia01Fragment() {
        super(R.layout.noticia01);
    }
}
