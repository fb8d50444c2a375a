/*
 * Shows the store's name, image and QR code, and saves the QR code to the device's image gallery.
 * Glide loads the QR image as a bitmap and keeps it in qrBitmap, which saveQrCode later inserts
 * through MediaStore. From Jelly Bean on, storage permissions are requested first through
 * RxPermissions. After a save, a MediaScannerConnection connects, scans a fixed path and
 * disconnects itself when the scan completes.
 */
package com.alberel.seller.business.store;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.alberel.seller.R;
import com.alberel.seller.data.common.Store;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.manager.user.UserManager;

import io.reactivex.functions.Consumer;

public class StoreQRCodeActivity extends ZBActivity {
    @BindView(R.id.qr_code_name)
    TextView qrCodeName;

    private Store store;
    /**
     * Set only when Glide delivers the QR image; a failed load leaves it unset.
     */
    private Bitmap qrBitmap;


    @Override
    public int getLayoutId() {
        return R.layout.activity_store_qr_code;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        store = UserManager.getInstance().getStore();
        if(store!=null){
            qrCodeName.setText(store.getName());
            loadImageById(store.getImgUrl(), R.id.img);
            // The loading indicator stays visible until one of the two Glide callbacks hides it.
            showLoading();
            // asBitmap makes Glide deliver a Bitmap, so the image can be kept for saving as well
            // as shown.
            Glide.with(getContext()).load(store.getQrCodeImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    StoreQRCodeActivity.this.hideLoading();
                    ((ImageView) StoreQRCodeActivity.this.findView(R.id.qr_code)).setImageBitmap(resource);
                    qrBitmap = resource;
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    StoreQRCodeActivity.this.hideLoading();
                }
            });
        }
        // The title is set whether or not a store exists.
        setTitle(R.string.store_qrcode);

    }

    @OnClick({R.id.store_qr_code_save})
    public void onClickListener(View view){
        switch (view.getId()){
            case R.id.store_qr_code_save:
                // READ_EXTERNAL_STORAGE exists from Jelly Bean on, so only from that level are
                // both storage permissions requested before saving.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    saveQrCode();
                }else {
                    getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ,Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    handlePermission((Boolean) o);
                                }
                                public void handlePermission(Boolean granted) throws Exception {
                                    if (!granted) {
                                        showToast("请开启存储权限！");
                                    }else {
                                        saveQrCode();
                                    }
                                }
                            });

                }

                break;
        }

    }

    private void saveQrCode() {
        // insertImage returns null when the insert fails; the title and description are stored
        // with the image.
        if (MediaStore.Images.Media.insertImage(getContentResolver(),
                qrBitmap,
                "店铺二维码",
                "示例商城") == null) {
            Toast.makeText(this,"保存失败",Toast.LENGTH_SHORT).show();
            return;
        }
        // Connecting only after a successful insert starts the client callbacks, which scan and
        // then disconnect.
        mediaScanner.connect();
        Toast.makeText(this,"保存成功",Toast.LENGTH_SHORT).show();
    }

    /**
     * Built in a field initializer with the activity as context. The client refers back to this
     * field, which is already assigned by the time connect() triggers its callbacks.
     */
    private final MediaScannerConnection mediaScanner = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
        @Override
        public void onMediaScannerConnected() {
            mediaScanner.scanFile("/sdcard/image.jpg", "image/jpeg");
        }

        @Override
        public void onScanCompleted(String s, Uri uri) {
            // Disconnecting after each scan means the next save's connect starts a new connection.
            mediaScanner.disconnect();
        }
    });
}
