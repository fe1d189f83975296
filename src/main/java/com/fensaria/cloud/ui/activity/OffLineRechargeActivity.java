/*
 * Offline-transfer recharge. The user picks a receipt photo from the camera or the gallery, enters
 * an amount and an optional remark, and submits all three through the presenter. Tapping the image
 * opens the photo picker, and its answer arrives in onActivityResult, which sets receiptFile and
 * the preview. submit refuses to run until there is a receipt and a positive amount. When the
 * presenter reports success through onOfflineRechargeSubmitted, the screen returns RESULT_OK to
 * its caller and closes.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.RetryContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.presenter.OfflinePayPresenter;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.FileUtils;
import com.fensaria.cloud.util.ImageLoader;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.ToastUtils;

import java.io.File;

/**
 * 线下转账充值：上传转账凭证图片，填写金额和备注后提交审核
 */
public class OffLineRechargeActivity extends BaseActivity<OfflinePayPresenter> implements RetryContract.RetryPresenter {

    @BindView(R.id.iv_receipt)
    ImageView mIvReceipt;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Where the camera writes the photo.
     */
    private File cameraFile;
    /**
     * The picture to upload; null until one is taken or picked.
     */
    private File receiptFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_recharge;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // A fixed cache path, so each new camera shot replaces the last one. It is set before any
        // listener can open the picker.
        cameraFile = FileUtils.getCacheFile(this, "receipt.jpg");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // The picker answers in onActivityResult: 16 camera, 17 gallery.
        mIvReceipt.setOnClickListener(v -> addDisposable(AppHelper.showPhotoPicker(activity, cameraFile)));
        mBtnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        if (receiptFile == null) {
            ToastUtils.showToast("请上传转账凭证");
            return;
        }
        String amountStr = mEtAmount.getText().toString().trim();
        // An amount that parses to zero or less gets the same toast as an empty field.
        if (TextUtils.isEmpty(amountStr) || NumberUtils.parseAmount(amountStr) <= 0) {
            ToastUtils.showToast("请输入转账金额");
            return;
        }
        // Parsed a second time rather than kept from the check; both calls read the same trimmed
        // text.
        double amount = NumberUtils.parseAmount(amountStr);
        presenter.submitOffline(receiptFile, amount, mEtRemark.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // For the camera (16) the photo is taken from cameraFile, and data is not read.
        if (requestCode == 16) {
            receiptFile = cameraFile;
        } else if (requestCode == 17 && data != null && data.getData() != null) {
            String path = FileUtils.getPathFromUri(this, data.getData());
            if (TextUtils.isEmpty(path)) {
                ToastUtils.showToast("获取图片失败");
                return;
            }
            receiptFile = new File(path);
        } else {
            return;
        }
        // Reached only right after receiptFile is set, so the preview always shows the file that
        // submit will send.
        ImageLoader.getInstance().loadImageFile(activity, mIvReceipt, receiptFile, true);
    }

    @Override
    public void onOfflineRechargeSubmitted() {
        ToastUtils.showToast("提交成功,请等待审核");
        // RESULT_OK reaches the caller; RechargeActivity opens this screen with request code 2.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected String getTitleText() {
        return "线下转账";
    }
}
