/*
 * Camera screen from the photo library whose start action is chosen by an int "type" extra on the
 * launching intent. It either takes a photo into the library's default photo file or opens the
 * photo picker.
 */
package com.alberel.seller.share;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.admin.photolibrary.CameraActivity;
import com.example.admin.photolibrary.Constant;
import com.example.admin.photolibrary.FileUtils;

public class CameraPhotoActivity extends CameraActivity{

    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so type is already set if the base class calls
        // allowStartCamera while it creates.
        type = getIntent().getIntExtra("type", -1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void deniedCamera() {

    }

    @Override
    public void allowStartCamera() {
        // Any other type, including the -1 default, starts nothing.
        switch (type) {
            // take a photo
            case Constant.REQUEST_CAMERA:
                startCamera(FileUtils.getDefaultPhotoFile(this));
                break;
            // choose from photos
            case Constant.REQUEST_PHOTOS:
                startPhotos();
                break;
            default:
                break;
        }
    }
}
