package fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import peldano.vikkynsnorth.noticias.Principal;

/**
 * A news page: its own layout, with the entry's title and text. The banner container, which
 * Principal hides on resume and stop, is shown while the page is on screen.
 */
public abstract class NoticiaFragment extends Fragment {
    NoticiaFragment(int layout) {
        super(layout);
    }

    @Override
    public void onResume() {
        super.onResume();
        Principal.adFrame01.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        Principal.adFrame01.setVisibility(View.GONE);
    }
}
