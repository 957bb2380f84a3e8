/*
 * A news page showing the noticia06 layout through NoticiaFragment's constructor.
 */
package fragments;

import peldano.vikkynsnorth.noticias.R;

public class Noticia06Fragment extends NoticiaFragment {
    public Noticia06Fragment() {
        super(R.layout.noticia06);
    }
}
