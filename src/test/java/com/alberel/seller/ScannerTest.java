/*
 * Robolectric tests of the barcode scanning bases, ZBZxingFragment and ZBZxingActivity, run
 * through minimal subclasses that add a ZXingScannerView and hand it to initScannerView. When
 * camera permission is granted, the fragment opens camera 0. A built preview frame carrying a QR
 * code is then fed to the scanner until handleResult receives its text. When permission is denied,
 * both bases ask for it, and after the denial they show a toast. The fragment's scanner then stays
 * empty, and the activity does not ask again when it resumes.
 */
package com.alberel.seller;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alberel.seller.framework.ZBZxingActivity;
import com.alberel.seller.framework.ZBZxingFragment;
import com.brivitro.zxingcanner.ZXingScannerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class ScannerTest extends AppTestCase {

    /** A scanning page as a subclass of the fragment base writes it. */
    public static class ScanFragment extends ZBZxingFragment {
        /**
         * Both fields are set by the fragment and read by the tests. result holds the last decoded
         * text.
         */
        ZXingScannerView scanner;
        String result;

        @Override
        public int getContentViewId() {
            return R.layout.fragment_active;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            // The base's view comes first. The scanner is added to it at 400 px high and then
            // handed to initScannerView.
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

    /** A scanning screen as a subclass of the activity base writes it. */
    public static class ScanActivity extends ZBZxingActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_splash;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            ZXingScannerView scanner = new ZXingScannerView(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(scanner);
            initScannerView(scanner);
        }

        @Override
        public void handleResult(Result rawResult) {
        }
    }

    @Test
    public void fragmentStartsCameraAndReceivesScannedQrCode() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A back-facing camera is registered at id 0 so that the fragment has a camera to open.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanFragment fragment = host(new ScanFragment());
        // The scanner gaining a child is what the test waits on before checking which camera was
        // opened.
        waitUntil(() -> fragment.scanner.getChildCount() > 0);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // A preview frame (its luminance plane) showing a QR code in the middle.
        int size = 400;
        BitMatrix code = new QRCodeWriter().encode("seller-qr", BarcodeFormat.QR_CODE, 160, 160);
        // The buffer is sized for a 4:2:0 frame of 400x400: a 160000-byte luminance plane plus
        // half that again, 240000 bytes in all.
        byte[] frame = new byte[size * size * 3 / 2];
        Arrays.fill(frame, (byte) 0xff);
        // The 160x160 matrix is centred with offset (400 - 160) / 2 = 120, so module (x, y) is
        // written at index (120 + y) * 400 + 120 + x.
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
        // The preview size matches the 400x400 frame so the scanner reads it with the dimensions
        // it was built with.
        parameters.setPreviewSize(size, size);
        camera.setParameters(parameters);
        fragment.scanner.onPreviewFrame(frame, camera);
        waitUntil(() -> "seller-qr".equals(fragment.result));
    }

    @Test
    public void fragmentWithoutCameraPermissionAsksForIt() {
        // With the permission denied up front, hosting the fragment makes it request the
        // permission, and the request is then answered as denied.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ScanFragment fragment = host(new ScanFragment());
        ShadowActivity.PermissionsRequest request = shadowOf(fragment.getActivity()).getLastRequestedPermission();
        fragment.getActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请打开相机权限否则影响正常使用", latestToast());
        // No child and a null result show that no preview started and nothing was decoded.
        assertEquals(0, fragment.scanner.getChildCount());
        assertNull(fragment.result);
    }

    @Test
    public void screenDoesNotAskAgainWhenTheDeniedDialogCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class).setup();
        // idleFor lets the permission request made during setup go through before it is read.
        idleFor(0);
        ShadowActivity.PermissionsRequest request = shadowOf(scan.get()).getLastRequestedPermission();
        // The system's dialog pauses the screen, and it resumes once the dialog is answered.
        scan.pause();
        scan.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        scan.resume();
        idleFor(0);
        assertEquals("请打开相机权限否则影响正常使用", latestToast());
        // assertSame proves the last request is still the first one, so resuming did not ask
        // again.
        assertSame(request, shadowOf(scan.get()).getLastRequestedPermission());
        // The controller is taken through pause, stop and destroy to end the screen's lifecycle.
        scan.pause().stop().destroy();
    }
}
