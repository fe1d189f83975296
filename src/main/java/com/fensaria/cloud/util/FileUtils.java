/*
 * File helpers for caching, sharing, uploading and saving images. getCacheFile picks a storage
 * location, and saveStream copies an input stream into it. getFileUri turns a file into a Uri that
 * other apps can open. saveBitmap writes a PNG under external storage and requests a media scan.
 * The OkHttp helpers wrap files for multipart uploads, and closeQuietly is used by both writers to
 * release streams in their finally blocks without throwing.
 */
package com.fensaria.cloud.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUtils {

    public static File getCacheFile(Context context, String fileName) {
        File cacheDir = null;
        // External cache is preferred only while external storage is mounted; otherwise the
        // internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        } else {
            cacheDir = context.getCacheDir();
        }
        // A null directory shows a toast and returns null, so callers must check the result before
        // opening a stream.
        if (cacheDir == null) {
            ToastUtils.showToast("获取缓存目录失败,请确认是否已授予SD卡读写权限！");
            return null;
        }
        // The file is created in the parent of the chosen cache directory, not inside it.
        return new File(cacheDir.getParent(), fileName);
    }


    public static Uri getFileUri(Context context, File file) {
        if (file == null) {
            return null;
        }
        // From Android N on, a FileProvider content Uri is returned; the authority, package name
        // plus ".fileprovider", must match a provider declared in the manifest or getUriForFile
        // throws. Older versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static String getPathFromUri(Context context, Uri uri) {
        String path = "";
        // With no cursor, the Uri's own path is used. Otherwise the DATA column of the first row
        // is read. Any exception from the query or the read is logged and gives an empty string.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor == null) {
                path = uri.getPath();
            } else {
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(index);
            }
        } catch (Exception ex) {
            LogUtils.logError(ex.getMessage());
            path = "";
        }
        return path;
    }

    public static MultipartBody.Part toMultipartPart(File file) {
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sends the file contents under the form field "picFile", with the file's own name as the
        // part filename.
        return MultipartBody.Part.createFormData("picFile", file.getName(), imageBody);
    }


    public static RequestBody toRequestBody(File file) {
        String fileName = file.getName();
        return RequestBody.create(MediaType.parse("multipart/form-data"), fileName);
    }

    public static boolean saveBitmap(Context context, Bitmap bm) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "QRcode");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A millisecond timestamp names each file, so repeated saves do not overwrite each other.
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        boolean result = false;
        try {

            fos = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            FileUtils.closeQuietly(fos);

            // This runs in finally, so the media scan is requested whether or not the write
            // succeeded.
            AppHelper.scanMediaFile(context, file.getAbsolutePath());

            if (!bm.isRecycled()) {
                System.gc();
            }
        }
        return result;
    }

    public static void closeQuietly(Closeable... closeables) {
        // A null array returns at once and null elements are skipped. An IOException from one
        // close is printed and the loop continues, so later closeables are still closed.
        if (null == closeables) return;
        for (Closeable closeable : closeables) {
            if (null != closeable) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The caller's stream is closed here too. On an IOException the partly written file is still
     * returned.
     */
    public static File saveStream(Context context, InputStream is, String filename) {
        File file = null;
        BufferedInputStream bis = null;// 输入缓冲流
        FileOutputStream fos = null;// 输出文件流

        try {
            file = FileUtils.getCacheFile(context, filename);
            fos = new FileOutputStream(file);
            bis = new BufferedInputStream(is);

            int len = -1;// 用于读取每次读取的数据量
            byte[] bt = new byte[1024];// 缓冲数组
            // Copies 1024 bytes at a time and flushes after every chunk until read returns -1 at
            // end of stream.
            while ((len = bis.read(bt)) != -1)// 从输入流中读取内容
            {
                fos.write(bt, 0, len);// 向文件中写入内容
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.logError(e.toString());
        } finally {
            // Closes the output first, then the buffer, then the caller's stream.
            FileUtils.closeQuietly(fos, bis, is);
        }
        return file;
    }

}
