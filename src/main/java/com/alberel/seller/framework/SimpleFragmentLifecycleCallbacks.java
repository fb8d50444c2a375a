/*
 * Records the fragments attached to the watched FragmentManager and drops them on detach. The list
 * is therefore in attach order and holds only fragments that are still attached.
 */
package com.alberel.seller.framework;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the fragments attached to the watched FragmentManager, in attach order.
 */
public class SimpleFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        fragments.add(f);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        // Removes the first matching entry. A fragment that was never recorded leaves the list
        // unchanged.
        fragments.remove(f);
    }

    public List<Fragment> getFragments() {
        // Returns the live list, not a copy. Callers see later changes and can change it
        // themselves.
        return fragments;
    }
}
