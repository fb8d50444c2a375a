/*
 * Shrinks an image file by decoding it at half resolution, then re-encoding it as JPEG at falling
 * quality until it fits Constant.FILE_SIZE kilobytes. bitmapCompressBitmap decodes those bytes
 * back into a Bitmap for callers that need one.
 */
package com.example.admin.photolibrary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 压缩工具类
 * 此工具使用bitmap
 */
public final class CompressUtils {


    /**
     * 压缩bitmap,返回byte[]
     */
    public static byte[] bitmapCompressBytes(String path) {


        int quality = 100;
        Bitmap bitmap = bitmapCompress(path);  //先压缩bitmap

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        do {   //再对bitmap进行压缩

            // Quality steps 97, 94, …, 4, 1; the loop stops at the first size within the limit or
            // once quality reaches 1.
            quality = quality - 3;  //每次质量减3
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } while ((stream.toByteArray().length / 1024) > Constant.FILE_SIZE && quality > 1);   //直至压缩到50kb以内
        byte[] bytes = stream.toByteArray();

        try {

            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * 返回压缩后的bitmap
     */
    public static Bitmap bitmapCompressBitmap(String path) {
        byte[] bytes = bitmapCompressBytes(path);
        // Decoding the lossy JPEG bytes gives a bitmap that already carries the quality loss.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    public static Bitmap bitmapCompress(String fileName) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Halves width and height, so a 4000×3000 image decodes as 2000×1500.
        options.inSampleSize = 2;
        return BitmapFactory.decodeFile(fileName, options);
    }

}
