/*
 * A page whose view is the contato layout, inflated by Fragment.
 */
package fragments;

import androidx.fragment.app.Fragment;

import peldano.vikkynsnorth.noticias.R;

public class ContactFragment extends Fragment {
    public ContactFragment() {
        super(R.layout.contato);
    }
}
