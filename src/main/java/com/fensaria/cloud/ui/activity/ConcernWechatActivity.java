/*
 * Lets the user save a bundled image to the device by long-pressing it and then offers to open
 * WeChat. A long press triggers a runtime permission request, a grant leads to decoding and saving
 * the drawable, and a successful save shows a confirm dialog. Every outcome is reported with a
 * toast.
 */
package com.fensaria.cloud.ui.activity;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.FileUtils;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ConcernWechatActivity extends SimpleActivity{

    @BindView(R.id.iv_save_image) ImageView mIvSaveImage;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Returning true consumes the long press, so it does not also fire a regular click on the
        // image.
        mIvSaveImage.setOnLongClickListener(v -> {
            requestPermissions();
            return true;
        });
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.concern_wx);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_concern_wechat;
    }

    private void requestPermissions(){
        // The subscription is handed to the base class's addDisposable so it is tracked with the
        // activity rather than left dangling.
        addDisposable(new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // RxPermissions emits a single true here only when both requested permissions
                    // are granted; one denial yields false and the toast.
                    if (granted) {
                        saveImage();
                    } else {
                        ToastUtils.showToast("请去系统设置中心开启权限");
                    }
                }));
    }

    private void saveImage(){
        try {
            // The drawable is decoded on the calling thread and passed straight to
            // FileUtils.saveBitmap, whose boolean decides between the dialog and the failure
            // toast.
            boolean isSuccess = FileUtils.saveBitmap(this,
                    BitmapFactory.decodeResource(getResources(), R.drawable.ic_wechat_official_account));
            if (isSuccess) {
                ToastUtils.showToast("保存图片成功!");
                // Offer to open WeChat once the image has been saved
                DialogHelper.showCommonHintDialog(this, "提示", "是否打开微信?", "取消", "打开", new DialogCallback() {
                    @Override
                    public boolean onConfirm() {
                        AppHelper.openWeChat(activity);
                        return false;
                    }
                });
            } else {
                ToastUtils.showToast("保存图片失败!");
            }
        } catch (Exception e) {
            ToastUtils.showToast("保存图片失败");
            LogUtils.logError(e.toString());
        }
    }

}
