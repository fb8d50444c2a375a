/* A small stand-in for the FlycoTabLayout library, written for this app. */
package com.flyco.tablayout.listener;

/** Told when the user taps a tab. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
