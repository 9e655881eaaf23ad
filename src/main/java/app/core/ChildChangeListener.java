package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

/**
 * The manager and child passed to onAttachFragment() are never read.
 */
public final class ChildChangeListener implements FragmentOnAttachListener  {

    public final Fragment fragment;

    public ChildChangeListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAttachFragment(FragmentManager manager, Fragment child) {
       // Only requires the held fragment to be non-null
       fragment.getClass();
    }

}
