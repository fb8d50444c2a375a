/*
 * Reads, writes and deletes files, mostly under an app folder on external storage named after the
 * package, and saves or loads bitmaps and JSON there. Paths are built by joining strings, which
 * works because the app folder and its subfolders carry a trailing slash. Read and write failures
 * are printed or logged instead of thrown, so callers learn of them only through a return value,
 * where one exists.
 */
package com.brivitro.base.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.brivitro.base.BaseApp;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class FileUtil {
    public static boolean isExist(String fileName) {
        File file = new File(fileName);
        return file.exists();
    }

    /**
     * Uses the platform default charset for the bytes.
     */
    public static void save(String fileName, final String data) {
        save(fileName, data.getBytes());
    }

    /**
     * Writes under the image subfolder, which fromJson reads; bitmaps go to the images folder
     * instead.
     */
    public static void saveFile(String fileName, final String data) {
        createFolder("image/");
        save("image/" + fileName, data.getBytes());
    }

    /**
     * save file in application folder
     */
    public static void save(String fileName, final byte[] data) {
        // The folder is created first because FileOutputStream cannot create missing directories.
        createDir(getAppFolder());
        File file = new File(getAppFolder() + fileName);
        if (file.exists()) {
            file.delete();
        }

        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (Exception e) {
            Log.d("FileUtil", e.getMessage());
        }
    }

    /**
     * save file in assigned folder, a full path: the file goes there, not into the app folder
     */
    public static void save(String path, String fileName, final byte[] data) {
        createDir(path);
        // path is joined to fileName with no separator, so it must end with one: "dir/" and
        // "a.txt" give "dir/a.txt", but "dir" would give "dira.txt".
        String file = path + fileName;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (Exception e) {
            Log.d("FileUtil", e.getMessage());
        }
    }

    /**
     * 根据文件路径，构建文件夹
     */
    public static String createDir(String path) {
        File pathFile = new File(path);

        if (!pathFile.exists()) {
            try {
                // mkdirs also creates any missing parents. Its boolean result is not checked, and
                // the path is returned either way so calls can be chained into a longer path.
                pathFile.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return path;
    }

    /**
     * 创建应用目录
     */
    public static void createAppFolder() {
        createDir(getAppFolder());
    }

    /**
     * 在应用目录中创建文件目录
     *
     * @param folderName 文件目录
     */
    public static String createFolder(String folderName) {
        String path = getAppFolder() + folderName;
        createDir(path);
        return path;
    }

    /**
     * 根据资源id获取内容
     *
     * @return String Vector : 将资源文件中内容，一行行装载到容量自动增长的vector类型中
     */
    public static Vector<String> readLineTextFromRaw(int id) {

        Vector<String> ret = new Vector<String>();
        try (InputStream in = BaseApp.getInstance().getResources().openRawResource(id)) {
            InputStreamReader inputStreamReader = new InputStreamReader(in, "Unicode");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String lineString = reader.readLine();
            // Each line is added without its line terminator. On an IOException, the lines read so
            // far are still returned.
            while (lineString != null) {
                ret.add(lineString);
                lineString = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static void delete(String filePath) {
        File file = new File(filePath);
        delete(file);
    }

    /**
     * Works depth first: children are removed before their directory, because a directory must be
     * empty to be deleted. A null or missing file does nothing.
     */
    public static void delete(File file) {
        if (file != null && file.isFile()) {
            file.delete();
        } else if (file != null && file.isDirectory()) {
            File file_list[] = file.listFiles();
            if (file_list == null || file_list.length == 0) {
                file.delete();
            } else {
                for (int i = 0; i < file_list.length; i++) {
                    delete(file_list[i]);
                }
                file.delete();
            }
        }
    }

    public static <T> T fromJson(Class<T> clas, String fileName) {
        // Reads from the image folder that saveFile writes to and parses the whole file as JSON of
        // clas.
        byte[] data = read(getAppFolder() + "image/" + fileName);
        if (data != null) {
            return GsonUtil.fromJson(clas, new String(data));
        }
        return null;
    }

    public static byte[] read(String fileName) {
        File file = new File(fileName);
        // File.length is 0 for a missing file, so a missing file gives an empty array, not null.
        // The length is cast to int.
        int size = (int) file.length();
        byte[] bytes = new byte[size];

        try (BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file))) {
            buf.read(bytes, 0, bytes.length);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return bytes;
    }

    public static boolean save(Bitmap bitmap, String fileName) {
        if (bitmap == null || fileName == null) {
            return false;
        }

        boolean result = false;
        byte[] bitmapdata = Util.bitmap2Bytes(bitmap);

        // result becomes true only after the write returns without an exception.
        try (FileOutputStream fos = new FileOutputStream(getBmpFile(fileName))) {
            fos.write(bitmapdata);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Bitmap getBmp(String fileName) {
        return Util.decodeImageFile(getBmpPath(fileName), Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public static Bitmap getBitmap(String filePath) {
        return Util.decodeImageFile(filePath, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public static String getBmpPath(String name) {
        // Creates the images folder if needed on each call and appends ".jpg" to the name.
        return createDir(getAppFolder() + "images/") + name + ".jpg";
    }

    public static File getBmpFile(String name) {
        return new File(getBmpPath(name));
    }

    /**
     * 获取应用空间路径
     */
    public static String getAppFolder() {
        // The trailing slash lets file names be appended directly.
        return Environment.getExternalStorageDirectory() + "/" + BaseApp.getInstance().getPackageName() + "/";
    }

}
