/*
 * Request codes, the size limit and bundle keys that CameraActivity and CompressUtils share.
 */
package com.example.admin.photolibrary;

public final class Constant {
    /**
     * 拍照所用请求码
     */
    public static final int REQUEST_CAMERA = 2001;

    /**
     * 裁剪所用请求码
     */
    public static final int REQUEST_CROP = 2002;


    /**
     * 选择图片所用请求码
     */
    public static final int REQUEST_PHOTOS = 2003;

    /**
     * Kilobytes; CompressUtils compares bytes divided by 1024 against this value.
     */
    public static final int FILE_SIZE = 50;   //默认文件大小

    public static final String PHOTO_URI = "photoUri";   //默认保存photouri的key

    public static final String PHOTO_FILE = "photoFile";   //默认保存图片文件的key

}
