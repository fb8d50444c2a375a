/*
 * Gets one compressed photo, either from the camera or from the gallery, and returns its path to
 * the caller. On creation it requests storage and camera permission and passes the outcome to the
 * subclass through allowStartCamera or deniedCamera; subclasses begin a capture with the protected
 * startCamera or startPhotos. A camera shot is written to the caller's file, cropped in place
 * through the same uri, then compressed on a worker thread. A gallery pick skips cropping and is
 * compressed into a default file. photoFile and photoUri carry state between these steps and are
 * kept in the saved-state bundle so they survive recreation.
 */
package com.example.admin.photolibrary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

import static android.provider.MediaStore.ACTION_IMAGE_CAPTURE;
import static com.example.admin.photolibrary.Constant.PHOTO_FILE;
import static com.example.admin.photolibrary.Constant.PHOTO_URI;
import static com.example.admin.photolibrary.Constant.REQUEST_CAMERA;
import static com.example.admin.photolibrary.Constant.REQUEST_CROP;
import static com.example.admin.photolibrary.Constant.REQUEST_PHOTOS;

public abstract class CameraActivity extends AppCompatActivity {

    /**
     * API 23 is the cut-off: from this level up the camera and crop apps get a content uri, below
     * it a plain file uri.
     */
    private static final int SDK_VERSION = Build.VERSION_CODES.M;  //安卓6.0版本好
    /**
     * Set by getPhotoUri and reused by crop as both input and output, so the crop result replaces
     * the camera image in the same file.
     */
    private Uri photoUri;    //返回的uri  根据sdk版本
    private File photoFile;   //图片文件
    private ProgressDialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //旋转屏幕重建后恢复保存的参数
        if (savedInstanceState != null) {
            // The activity can be destroyed while the camera or crop app is in front, and
            // onActivityResult needs both values to know where the image is.
            photoFile = (File) savedInstanceState.getSerializable(PHOTO_FILE);
            photoUri = savedInstanceState.getParcelable(PHOTO_URI);
        }
        // Runs on every creation, including after recreation, so the subclass callback can fire
        // again.
        checkPermission();   //先判断权限
        dialog = DialogUtils.getInstance(this);
    }

    @Override   //旋转屏幕引起的销毁重建   必须对这些参数进行保存
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putSerializable(PHOTO_FILE, photoFile);
            outState.putParcelable(PHOTO_URI, photoUri);
        }
    }

    /**
     * 开启系统相机
     */   //必须知道从需要哪里获取图片  因此需要传入图片路径  外部可能会保存图片   因此传入文件路径
    protected void startCamera(File photoFile) {
        // Stored before the existence check so that the crop and compress steps later work on this
        // same file.
        this.photoFile = photoFile;
        // The caller must create the file first; for a missing or null file no camera is started
        // and the screen finishes as on a cancel, so the caller receives RESULT_CANCELED.
        if (photoFile != null && photoFile.exists()) {
            Intent takePhotoIntent = new Intent(ACTION_IMAGE_CAPTURE);
            // Grants let the camera app read and write the content uri returned by FileProvider on
            // API 23 and up.
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时权限
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//临时权限
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    getPhotoUri(photoFile));   //写入的文件路径
            takePhotoIntent.putExtra("outputFormat",
                    Bitmap.CompressFormat.JPEG.toString());    //写入的图片图片类型
            startActivityForResult(takePhotoIntent, REQUEST_CAMERA); //启动相机
        } else {
            finish();   //图片无法获取
        }
    }

    /**
     * 选择相册照片
     */
    protected void startPhotos() {
        //只是选择相册后动作
        Intent photosIntent = new Intent();
        photosIntent.setAction(Intent.ACTION_PICK);
        photosIntent.setType("image/*");
        startActivityForResult(photosIntent, REQUEST_PHOTOS);
    }


    /**
     * 获取uri
     */
    private Uri getPhotoUri(File file) {
        // FileProvider.getUriForFile throws IllegalArgumentException if no provider with this
        // authority covers the file's directory.
        if (Build.VERSION.SDK_INT >= SDK_VERSION) {
            //android 6.0以上通过FileProvider获取content uri
            photoUri = FileProvider.getUriForFile(this, getProviderName(), file);
        } else {
            //旧版本直接使用file uri
            photoUri = Uri.fromFile(file);
        }
        return photoUri;
    }


    private String getProviderName() {
        // For a package com.example.app the authority is com.example.app.provider, which must
        // match the FileProvider declared for the app.
        return this.getPackageName() + ".provider";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any cancel or failure from the camera, crop or picker ends here without setResult, so
        // the caller receives RESULT_CANCELED.
        if (resultCode != RESULT_OK) {
            this.finish();
        } else {
            //在sd卡修改图片
            switch (requestCode) {
                case REQUEST_CAMERA:   //拍照
                    // A successful shot goes on to cropping; photoUri still holds the uri set in
                    // startCamera or restored in onCreate.
                    crop();
                    break;

                case REQUEST_CROP:  //裁剪后压缩图片
                    dialog.show();
                    // Compression runs off the main thread while the non-cancelable dialog blocks
                    // input.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                           // The file is decoded at half size, re-encoded under the size limit,
                           // and the result is handed to FileUtils.fileWrite with the same path,
                           // so the cropped image is replaced.
                           FileUtils.fileWrite(photoFile.getAbsolutePath(),CompressUtils.bitmapCompressBitmap(photoFile.getAbsolutePath()));
                            // The value stored under PHOTO_URI is an absolute file path, not a uri
                            // string.
                            intent.putExtra(Constant.PHOTO_URI, photoFile.getAbsolutePath());
                            setResult(RESULT_OK, intent);
                            finish();
                            dialog.dismiss();
                        }
                    }).start();

                    break;

                case REQUEST_PHOTOS:  //选择图片
                    dialog.show();
                    // Read on the main thread and made final so the worker thread can use it.
                    final Uri uri = data.getData();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            // photoFile is reassigned, so the returned path points to this default
                            // file, not to the picked image.
                            photoFile = FileUtils.getDefaultPhotoFile(CameraActivity.this);
                             File file = FileUtils.getFileUri(uri,CameraActivity.this);
                            FileUtils.fileWrite(photoFile.getAbsolutePath(),CompressUtils.bitmapCompressBitmap(file.getAbsolutePath()));
                            intent.putExtra(Constant.PHOTO_URI,photoFile.getAbsolutePath());
                            setResult(RESULT_OK, intent);
                            finish();
                            dialog.dismiss();
                        }
                    }).start();
                    break;
                default:
                    new Throwable("非法requestCode");
            }
        }
    }


    /*跳转到裁剪*/
    private void crop() {
        //调用系统滤镜进行裁剪
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时权限
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//临时权限
        // Input and output are the same uri, so the crop is written back over the camera image.
        intent.setDataAndType(photoUri, "image/*");
        intent.putExtra("crop", "true");    //允许裁剪
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); //写入的文件路径
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());   //写入的图片图片类型
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, REQUEST_CROP);
    }


    /**
     * 检查权限
     * 并根据结果调用allowStartCamera()或deniedCamera()
     */
    @SuppressLint("CheckResult")
    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean that is true only when both permissions are granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            allowStartCamera();
                        } else {
                            deniedCamera();
                        }
                    }
                }
        );
    }

    /**
     * 同意启动相机
     */
    protected abstract void allowStartCamera();


    /**
     * 拒绝启动相机
     */
    protected abstract void deniedCamera();
}
