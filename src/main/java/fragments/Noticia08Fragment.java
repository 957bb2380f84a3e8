/*
 * A news page showing the noticia08 layout through NoticiaFragment's constructor.
 */
package fragments;

import peldano.vikkynsnorth.noticias.R;

public class Noticia08Fragment extends NoticiaFragment {
    public Noticia08Fragment() {
        super(R.layout.noticia08);
    }
}
