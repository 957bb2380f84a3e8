/*
 * A page whose view is the home layout, inflated by Fragment.
 */
package fragments;

import androidx.fragment.app.Fragment;

import peldano.vikkynsnorth.noticias.R;

public class HomeFragment extends Fragment {
    public HomeFragment() {
        super(R.layout.home);
    }
}
