/*
 * A news page showing the noticia07 layout through NoticiaFragment's constructor.
 */
package fragments;

import peldano.vikkynsnorth.noticias.R;

public class Noticia07Fragment extends NoticiaFragment {
    public Noticia07Fragment() {
        super(R.layout.noticia07);
    }
}
