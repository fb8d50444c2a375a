package com.alberel.seller;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alberel.seller.framework.ZBZxingFragment;
import com.brivitro.zxingcanner.ZXingScannerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ScannerTest extends AppTestCase {

    /** A scanning page as a subclass of the fragment base writes it. */
    public static class ScanFragment extends ZBZxingFragment {
        ZXingScannerView scanner;
        String result;

        @Override
        public int getContentViewId() {
            return R.layout.fragment_active;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
            scanner = new ZXingScannerView(getContext());
            root.addView(scanner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
            initScannerView(scanner);
            return root;
        }

        @Override
        public void handleResult(Result rawResult) {
            result = rawResult.getText();
        }
    }

    @Test
    public void fragmentStartsCameraOnResumeAndReceivesScannedQrCode() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanFragment fragment = host(new ScanFragment());
        waitUntil(() -> fragment.scanner.getChildCount() > 0);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // A preview frame (its luminance plane) showing a QR code in the middle.
        int size = 400;
        BitMatrix code = new QRCodeWriter().encode("seller-qr", BarcodeFormat.QR_CODE, 160, 160);
        byte[] frame = new byte[size * size * 3 / 2];
        Arrays.fill(frame, (byte) 0xff);
        int offset = (size - code.getWidth()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    frame[(offset + y) * size + offset + x] = 0;
                }
            }
        }
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(size, size);
        camera.setParameters(parameters);
        fragment.scanner.onPreviewFrame(frame, camera);
        waitUntil(() -> "seller-qr".equals(fragment.result));
    }

    @Test
    public void fragmentWithoutCameraPermissionAsksForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ScanFragment fragment = host(new ScanFragment());
        ShadowActivity.PermissionsRequest request = shadowOf(fragment.getActivity()).getLastRequestedPermission();
        fragment.getActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请打开相机权限否则影响正常使用", latestToast());
        assertEquals(0, fragment.scanner.getChildCount());
        assertNull(fragment.result);
    }
}
