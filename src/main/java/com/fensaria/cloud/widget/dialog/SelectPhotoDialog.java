/*
 * Bottom dialog offering gallery pick, camera capture or cancel. Each choice starts an activity on
 * the host activity with a request code, then closes the dialog, so results arrive in the host's
 * onActivityResult. The camera choice depends on setPhotoUri having been called beforehand with
 * the output location.
 */
package com.fensaria.cloud.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.util.ToastUtils;

public class SelectPhotoDialog extends BaseDialog {

    @BindView(R.id.tv_pick_photo)
    TextView mTvPickPhoto;
    @BindView(R.id.tv_take_photo)
    TextView mTvTakePhoto;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    /**
     * Where the camera writes the photo; while null, the camera option only shows a toast and
     * keeps the dialog open.
     */
    private Uri photoUri;

    public SelectPhotoDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_photo;
    }

    @Override
    protected void initViews(View v) {
        mTvPickPhoto.setOnClickListener(view -> {
            //从相册中选择
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setType("image/*");
            // The host tells results apart by request code: 17 for gallery picks, 16 for camera
            // captures.
            activity.startActivityForResult(pickIntent, 17);
            dismissIfShowing();
        });
        mTvTakePhoto.setOnClickListener(view -> {
            //调用相机
            if (photoUri == null) {
                ToastUtils.showToast("获取相册路径失败，请检查sd卡");
                return;
            }
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //action为"android.media.action.IMAGE_CAPTURE"
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); //这样就将文件的存储方式和uri指定到了Camera应用中
            activity.startActivityForResult(captureIntent, 16);
            dismissIfShowing();
        });
        mTvCancel.setOnClickListener(view -> dismissIfShowing());
    }

    /**
     * Replaces BaseDialog's centered placement so the options sit at the bottom edge.
     */
    @Override
    protected void setWindowGravity() {
        //设置显示位置
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * Call before the user taps the camera option; a value set later is used on the next tap.
     */
    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }

    /**
     * Checked so that dismiss is skipped when the dialog is already closed.
     */
    private void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }
}
