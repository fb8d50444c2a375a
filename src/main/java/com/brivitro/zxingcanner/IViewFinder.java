/*
 * Describes a scanner viewfinder's setup, framing rectangle, size and scan start and stop.
 */
package com.brivitro.zxingcanner;

import android.graphics.Rect;

public interface IViewFinder {

    void setupViewFinder();

    Rect getFramingRect();

    int getWidth();

    int getHeight();

    void startScan();

    void stopScan();
}
