/*
 * A news page showing the noticia04 layout through NoticiaFragment's constructor.
 */
package fragments;

import peldano.vikkynsnorth.noticias.R;

public class Noticia04Fragment extends NoticiaFragment {
    public Noticia04Fragment() {
        super(R.layout.noticia04);
    }
}
