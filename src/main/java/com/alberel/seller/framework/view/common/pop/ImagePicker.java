package com.alberel.seller.framework.view.common.pop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.alberel.seller.share.CameraPhotoActivity;
import com.example.admin.photolibrary.Constant;

/**
 * Lets the user take a photo or choose one from the gallery. CameraPhotoActivity does the work
 * and returns the image path to the activity's onActivityResult under the extra "photoUri"
 * (Constant.PHOTO_URI).
 */
public class ImagePicker {

    /**
     * Request code of show(); the photo library itself uses 2001-2003.
     */
    private static final int REQUEST_PICK = 2004;

    public static void show(Activity activity) {
        pick(activity, REQUEST_PICK);
    }

    public static void pick(final Activity activity, final int requestCode) {
        // Item order matches the types below: camera first, gallery second.
        final int[] types = {Constant.REQUEST_CAMERA, Constant.REQUEST_PHOTOS};
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(activity, CameraPhotoActivity.class);
                        intent.putExtra("type", types[which]);
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .show();
    }
}
