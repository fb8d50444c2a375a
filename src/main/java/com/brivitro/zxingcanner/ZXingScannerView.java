package com.brivitro.zxingcanner;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;

/**
 * The dm7 ZXing scanner view with a full-screen preview switch and a switch for decoding
 * preview frames. ResultHandler is inherited.
 */
public class ZXingScannerView extends me.dm7.barcodescanner.zxing.ZXingScannerView {

    private boolean scanWhenReady = true;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public ZXingScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * 预览铺满整个控件
     */
    public void fullScreen() {
        setShouldScaleToFill(true);
    }

    /**
     * Whether preview frames are decoded once the camera is ready; false shows the preview
     * only.
     */
    public void setScanWhenReady(boolean scanWhenReady) {
        this.scanWhenReady = scanWhenReady;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (scanWhenReady) {
            super.onPreviewFrame(data, camera);
        }
    }
}
