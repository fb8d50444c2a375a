/* A small stand-in for the youth Banner library, written for this app. */
package com.youth.banner.listener;

/** Told which image of the banner was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
