/*
 * Gives scanning pages a camera scanner tied to the fragment's start and stop. The subclass passes
 * in its ZXingScannerView through initScannerView and handles the decoded results as the
 * ResultHandler.
 */
package com.alberel.seller.framework;

import android.Manifest;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.brivitro.zxingcanner.ZXingScannerView;

import io.reactivex.functions.Consumer;

/**
 * Fragment counterpart of ZBZxingActivity. The camera starts in onStart once the camera permission
 * is granted, and is stopped in onStop.
 */
public abstract class ZBZxingFragment extends ZBFragment implements ZXingScannerView.ResultHandler{
    private ZXingScannerView zxingScannerView;

    /**
     * Must be called before onStart, or nothing is started until the next start.
     */
    protected void initScannerView(ZXingScannerView zxingScannerView) {
        this.zxingScannerView = zxingScannerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (zxingScannerView != null) {
            // The request goes through the host ZBActivity's RxPermissions and repeats on each
            // start; a denial only shows a toast.
            getRxPermissions().request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(@NonNull Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        openZxingScanner();
                    } else {
                        Toast.makeText(getContext(), "请打开相机权限否则影响正常使用", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    private void openZxingScanner() {
        // The handler is set before the camera starts so that decoded results reach this fragment.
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
