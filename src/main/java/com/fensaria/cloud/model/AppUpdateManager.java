/*
 * Runs the self-update flow: fetches version info, chooses a forced, optional or no-update path,
 * prompts through dialogs, downloads the package with OkHttp while showing progress, checks its
 * signatures against the installed app and opens the system installer. checkUpdate starts the
 * chain, and each dialog callback leads to update(), onCancel() or an app exit. Downloaded bytes
 * pass through ProgressResponseBody with this object as its listener. Outcomes go to the optional
 * RetryListener: onDismiss after the installer opens, and onRetry from onCancel.
 */
package com.fensaria.cloud.model;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.callback.ProgressListener;
import com.fensaria.cloud.callback.RetryListener;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.http.ProgressResponseBody;
import com.fensaria.cloud.model.bean.VersionResp;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.FileUtils;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.dialog.ProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/*
 * descrption：app更新管理
 */

public class AppUpdateManager implements ProgressListener {

    private SimpleActivity mActivity;
    /**
     * Created on the first download and reused after that; it is null until then, which
     * dismissDialog and setProgress allow for.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Optional; when null, no outcome of the update flow is reported.
     */
    private RetryListener mDownloadListener;
    private DataManager manager;

    public AppUpdateManager(SimpleActivity activity, DataManager manager) {
        this.mActivity = activity;
        this.manager = manager;
    }

    public void setDownloadListener(RetryListener listener) {
        this.mDownloadListener = listener;
    }

    /**
     * isStartCheck marks a silent check: no loading indicator, an empty failure hint, and no
     * dialog when the app is already current. It is stored on the version bean so checkVersion can
     * read it later.
     */
    public void checkUpdate(final boolean isStartCheck) {
        if (!isStartCheck) {
            mActivity.showLoading();
        }
        mActivity.addDisposable(manager.checkVersion("caiyunAPK")
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber<VersionResp>(mActivity) {
                    @Override
                    public String hintMsg() {
                        return isStartCheck ? "" : "检查更新失败,请稍后重试";
                    }

                    @Override
                    public void onSuccess(VersionResp resp) {
                        VersionResp.VersionBean version = resp.getVersion();
                        if (version != null) {
                            version.setStartCheck(isStartCheck);
                            checkVersion(resp.getVersion());
                        } else {
                            onCancel();
                        }

                    }

                    @Override
                    public void onFailure(String code, String message) {
                        onCancel();
                    }


                }));
    }

    /**
     * Branches are tried in order and the first match wins: a server force flag, or a
     * compareVersion result below zero against the minimum install version, gives a forced prompt;
     * a result of exactly -1 against the latest version gives an optional one.
     */
    private void checkVersion(VersionResp.VersionBean version) {
        // 如果要求强制更新
        if (version.isForceUpdate()) {
            updateHint(version.getDownloadUrl(), true);
            // 如果当前版本号低于最低安装版本号
        } else if (AppHelper.compareVersion(AppHelper.getVersionName(), version.getMinInstallVersion()) < 0) {
            updateHint(version.getDownloadUrl(), true);
            //如果当前版本号低于最新版版本号
        } else if (AppHelper.compareVersion(AppHelper.getVersionName(), version.getCurrentVersion()) == -1) {
            updateHint(version.getDownloadUrl(), false);
        } else {
            // No update needed: only a user-started check shows a dialog, while a silent one just
            // ends the flow.
            if (!version.isStartCheck()) {
                notUpdateHint();
            } else {
                onCancel();
            }
        }
    }

    private void notUpdateHint() {
        DialogHelper.showConfirmWithTitle(mActivity, "当前已是最新版本", "知道了", null);
    }

    private void updateHint(final String downloadUrl, final boolean isForce) {
        DialogHelper.showCommonHintDialog(mActivity, "提示",
                "发现新版本", "下次再说", "更新",
                new DialogCallback() {
                    @Override
                    public boolean onConfirm() {
                        update(downloadUrl);
                        return false;
                    }

                    @Override
                    public boolean onClose() {
                        // Declining a forced update opens a second prompt whose cancel button
                        // exits the app, so no dialog path lets the user skip a forced update.
                        if (isForce) {
                            forceUpdateHint(downloadUrl);
                        } else {
                            onCancel();
                        }
                        return false;
                    }
                });
    }

    private void forceUpdateHint(final String downloadUrl) {
        DialogHelper.showCommonHintDialog(mActivity,
                "提示", "此次更新为强制更新，仍然要取消并退出吗", "取消", "更新",
                new DialogCallback() {
                    @Override
                    public boolean onConfirm() {
                        update(downloadUrl);
                        return false;
                    }

                    @Override
                    public boolean onClose() {
                        App.getInstance().exitApp();
                        return false;
                    }
                }
        );
    }

    /**
     * The progress dialog is shown and the old package file is removed before the request is
     * queued. The callbacks run on an OkHttp background thread, which is why errors are reported
     * through showErrorMessage.
     */
    private void update(String downloadUrl) {
        showProgressDialog();
        checkApkExist();
        Call call = initClient().newCall(getRequest(downloadUrl));
        call.enqueue(new Callback() {
                         @Override
                         public void onFailure(Call call, IOException e) {
                             showErrorMessage("下载失败");
                         }

                         @Override
                         public void onResponse(Call call, Response response) throws IOException {
                             // A status outside 200-299 closes the response to release the
                             // connection before reporting.
                             if (!response.isSuccessful()) {
                                 response.close();
                                 showErrorMessage("连接服务器异常");
                                 return;
                             }
                             ResponseBody body = response.body();
                             if (body == null) {
                                 showErrorMessage("获取数据异常");
                                 return;
                             }
                             // The whole body is read here on the callback thread; each read
                             // passes through ProgressResponseBody and so calls updateProgress.
                             File apkFile = FileUtils.saveStream(mActivity, body.byteStream(), "caiyun.apk");
                             install(apkFile);
                         }
                     }

        );
    }

    /**
     * A new client is built for each download. The network interceptor replaces each response body
     * with a counting one whose listener is this object, so progress follows bytes as they come
     * off the network.
     */
    private OkHttpClient initClient() {
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), this))
                            .build();
                }).build();
    }

    private Request getRequest(String downloadUrl) {
        return new Request.Builder().url(downloadUrl).build();
    }


    /**
     * Called on the reading thread; the work is posted to the UI thread. Example: 512000 of
     * 2048000 bytes gives 512000 * 100 / 2048000 = 25, shown as 25%. The product is computed in
     * long arithmetic before the cast.
     */
    @Override
    public void updateProgress(final long bytesRead, final long contentLength, final boolean done) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An unknown (-1) or zero length gives no percentage until the end.
                int progress = contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : 0;
                String percent = progress + "%";
                String currentText = StringUtils.formatFileSize(bytesRead);
                String totalText = StringUtils.formatFileSize(contentLength);
                String size = currentText + "/" + totalText;
                setProgress(progress, percent, size);
                // The final call forces 100% and shows the bytes read as both parts, so a body
                // whose length was unknown still ends full.
                if (done) {
                    totalText = StringUtils.formatFileSize(bytesRead);
                    size = totalText + "/" + totalText;
                    setProgress(100, "100%", size);
                }
            }
        });

    }

    /**
     * Deletes the cache file with the same name the download writes to; a null result from
     * getCacheFile is skipped.
     */
    private void checkApkExist() {
        File apkFile = FileUtils.getCacheFile(mActivity, "caiyun.apk");
        if (apkFile != null && apkFile.exists()) {
            apkFile.delete();
        }
    }

    /**
     * Posts to the UI thread, so it can be called from OkHttp callbacks; it closes the progress
     * dialog, shows the tip and ends the flow through onCancel. Nothing happens if the activity is
     * null.
     */
    private void showErrorMessage(final String tip) {
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                dismissDialog();
                ToastUtils.showToast(tip);
                onCancel();
            });
        }
    }

    /**
     * The installer is launched only if the file exists and its signatures match the installed
     * app's; a mismatched file is deleted first.
     */
    private void install(File apkFile) {
        if (!apkFile.exists()) {
            showErrorMessage("文件不存在,请重新下载");
            return;
        }
        if (!hasAppSignature(apkFile)) {
            apkFile.delete();
            showErrorMessage("安装包校验失败,请重新下载");
            return;
        }
        dismissDialog();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From API 24 a file URI may not be passed to another app, so the file is shared through
        // the FileProvider registered as the package name plus .fileprovider.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivity(intent);
        // onDismiss is sent once the installer intent has been started, not after installation
        // completes.
        if (mDownloadListener != null) {
            mDownloadListener.onDismiss();
        }

    }

    /**
     * Arrays.equals compares element by element, so both the number and the order of certificates
     * must match. An unreadable archive, one without signatures, or a missing installed package
     * gives false.
     */
    private boolean hasAppSignature(File apkFile) {
        PackageManager pm = mActivity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mActivity.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
        }
        mProgressDialog.showSafely();
    }

    private void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismissIfShowing();
        }
    }

    private void setProgress(int progress, String percent, String size) {
        if (mProgressDialog != null) {
            mProgressDialog.updateProgress(progress, percent, size);
        }
    }

    /**
     * Reached when no update proceeds: a failed check, no version info, a declined optional
     * update, a failed download, or a silent check that finds the app current.
     */
    private void onCancel() {
        if (mDownloadListener != null) {
            mDownloadListener.onRetry();
        }
    }

}
