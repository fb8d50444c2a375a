package com.alberel.seller.framework;

import android.Manifest;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.brivitro.zxingcanner.ZXingScannerView;

import io.reactivex.functions.Consumer;

/**
 * Base for scanning screens. Subclasses call initScannerView and receive scan results as the
 * ResultHandler.
 */
public abstract class ZBZxingActivity extends ZBActivity implements ZXingScannerView.ResultHandler {
    private ZXingScannerView zxingScannerView;

    protected void initScannerView(ZXingScannerView zxingScannerView) {
        this.zxingScannerView = zxingScannerView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Nothing happens until initScannerView is called. Camera permission is requested each time
        // the screen starts, as the camera is stopped in onStop; its dialog only pauses the screen.
        // Scanning starts only if it is granted, otherwise a toast asks for it.
        if (zxingScannerView != null) {
            getPermission().request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(@NonNull Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        openZxingScanner();
                    } else {
                        Toast.makeText(ZBZxingActivity.this, "请打开相机权限否则影响正常使用", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    private void openZxingScanner() {
        zxingScannerView.setResultHandler(this);
        zxingScannerView.startCamera();
        zxingScannerView.setAutoFocus(true);
        zxingScannerView.fullScreen();
        zxingScannerView.setScanWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (zxingScannerView != null) {
            zxingScannerView.stopCamera();
        }
    }
}
