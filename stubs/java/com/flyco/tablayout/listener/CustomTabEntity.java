/* A small stand-in for the FlycoTabLayout library, written for this app. */
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout: title and the icons for the selected and unselected state. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
