/*
 * Installs itself as the process-wide handler for uncaught exceptions and keeps the handler that
 * was there before. On a crash it shows a toast, collects version and Build fields into a shared
 * map, and writes that map plus the stack traces to a log file, then exits through App. init must
 * run, with a usable Context, before any crash, because the toast and the package lookup use that
 * context. collectDeviceInfo fills the map that saveCrashInfo reads, so collection has to come
 * first.
 */
package com.fensaria.cloud.widget;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.fensaria.cloud.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Description: 捕获系统异常并记录信息
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Keys are versionName, versionCode and each Build field name, written as key=value lines in
     * the log.
     */
    private Map<String, String> deviceInfo = new HashMap<>();

    /**
     * Gives the readable part of the log file name; the millisecond timestamp added after it keeps
     * names apart within one second.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    private Context context;
    /**
     * Whatever handler was installed before init; it may be null, and it is used only when
     * handleException returns false.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        // The instance is created once, when the holder class is first loaded by the first call
        // here.
        return CrashHandlerHolder.INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        // Saved before replacing it, so a crash that can't be handled still reaches the earlier
        // handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The exit also runs when handling fails and there is no previous handler.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            App.getInstance().exitApp();
        }
    }

    /**
     * 处理异常
     *
     * @param ex 异常
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            // A null throwable counts as not handled, so control goes to the previous handler if
            // there is one.
            return false;
        }
        // The toast is made and shown on a thread of its own with a Looper, whatever thread
        // crashed; it never quits.
        new Thread(() -> {
            Looper.prepare();
            Toast.makeText(context, "App\u51fa\u73b0\u5f02\u5e38,\u8bf7\u8054\u7cfb\u5f00\u53d1\u4eba\u5458!!!", Toast.LENGTH_SHORT).show();
            Looper.loop();
        }).start();
        //收集设备信息
        this.collectDeviceInfo(context);
        //保存日志文件
        this.saveCrashInfo(ex);
        // Returns true whether or not the file was written, so any non-null throwable ends in
        // exitApp.
        return true;
    }

    /**
     * 收集设备信息
     *
     * @param context Context
     */
    private void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing version name is stored as the text "null", so the map holds no null
                // from this field.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
                // Each declared Build field is read with a null target, as a static; the first
                // exception, including toString on a null value, ends the loop and keeps the
                // entries put so far.
                Field[] fields = Build.class.getDeclaredFields();
                for (Field field : fields) {
                    field.setAccessible(true);
                    deviceInfo.put(field.getName(), field.get(null).toString());
                    Log.d("CrashHandler", field.getName() + " : " + field.get(null));
                }
            }
        } catch (Exception e) {
            // Failure here is only logged, and the crash is still saved with whatever was
            // collected.
            Log.e("CrashHandler", "error on device info", e);
        }
    }

    /**
     * 异常信息存入文件
     *
     * @param ex 异常
     */
    private String saveCrashInfo(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        // HashMap iteration gives the device lines in no fixed order.
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=").append(value).append("\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        // After the top trace, each cause in the chain is printed again in full, down to the root.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        // Closing flushes the PrintWriter so the StringWriter holds the whole text.
        printWriter.close();
        String result = writer.toString();
        Log.e("CrashHandler", result);

        sb.append(result);
        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            String fileName = "crash" + "-" + time + "-" + timestamp + ".log";
            // When external storage isn't mounted nothing is written, but the file name is still
            // returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //获取保存地址
                File cacheDir = App.getInstance().getExternalCacheDir();
                if (cacheDir == null) {
                    Log.e("CrashHandler", "getExternalCacheDir null");
                    return null;
                }
                // The log goes into the parent of the external cache directory, the app's own
                // external directory, not into the cache itself.
                File dir = cacheDir.getParentFile();
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        Log.e("CrashHandler", "can not make dir");
                        return null;
                    }
                }
                try (FileOutputStream fos = new FileOutputStream(new File(dir.getPath(), fileName))) {
                    fos.write(sb.toString().getBytes("utf-8"));
                }
            }
            // The name has the form crash-<yyyy-MM-dd-HH-mm-ss>-<millis>.log.
            return fileName;
        } catch (Exception e) {
            Log.e("CrashHandler", "an error occured while writing file...", e);
        }
        return null;
    }

    private static class CrashHandlerHolder {
        private static final CrashHandler INSTANCE = new CrashHandler();
    }

}
