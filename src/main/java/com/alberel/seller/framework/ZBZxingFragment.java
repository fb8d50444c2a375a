package com.alberel.seller.framework;

import com.brivitro.zxingcanner.ZXingScannerView;

/**
 * Fragment counterpart of ZBZxingActivity. The camera is stopped in onStop.
 */
public abstract class ZBZxingFragment extends ZBFragment implements ZXingScannerView.ResultHandler{
    private ZXingScannerView zxingScannerView;

    protected void initScannerView(ZXingScannerView zxingScannerView) {
        this.zxingScannerView = zxingScannerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (zxingScannerView != null) {
        }
    }

    /**
     * Same start sequence as ZBZxingActivity. zxingScannerView must already be set through
     * initScannerView.
     */
    private void openZbarScanner() {
        zxingScannerView.setResultHandler(this);
        zxingScannerView.startCamera();
        zxingScannerView.setAutoFocus(true);
        zxingScannerView.fullScreen();
        zxingScannerView.setScanWhenReady(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (zxingScannerView != null) {
            zxingScannerView.stopCamera();
        }
    }

}
