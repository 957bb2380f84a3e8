/*
 * A news page showing the noticia02 layout through NoticiaFragment's constructor.
 */
package fragments;

import peldano.vikkynsnorth.noticias.R;

public class Noticia02Fragment extends NoticiaFragment {
    public Noticia02Fragment() {
        super(R.layout.noticia02);
    }
}
