/*
 * Account settings screen. It loads the user through the presenter, shows the state of the phone,
 * real name, bank card and withdrawal password, and sends each row to the screen that changes it.
 * showUser stores the response in user, and the real-name, bank-card and withdrawal-password rows
 * read it, so those rows ignore taps until the first load answers. Changes come back in two ways.
 * Screens opened with request code 1, and the three EventBus events, both call presenter.loadUser.
 * Photo picker results 16 and 17 call presenter.uploadAvatar, and the upload ends in
 * onHeaderImageUploaded.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.NicknameContract;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.model.bean.MemberBean;
import com.fensaria.cloud.model.bean.UserResp;
import com.fensaria.cloud.presenter.ProfilePresenter;
import com.fensaria.cloud.util.ActivityNavigator;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.FileUtils;
import com.fensaria.cloud.util.ImageLoader;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.EventBus;

import java.io.File;

/**
 * 账户设置：头像、绑定手机、实名认证、银行卡、登录密码、提款密码、退出登录
 */
public class PersonalSettingActivity extends BaseActivity<ProfilePresenter> implements NicknameContract.NicknamePresenter {

    @BindView(R.id.ll_avatar)
    LinearLayout mLlAvatar;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_real_name)
    LinearLayout mLlRealName;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.ll_bank_card)
    LinearLayout mLlBankCard;
    @BindView(R.id.tv_bank_card)
    TextView mTvBankCard;
    @BindView(R.id.ll_login_password)
    LinearLayout mLlLoginPassword;
    @BindView(R.id.ll_draw_password)
    LinearLayout mLlDrawPassword;
    @BindView(R.id.tv_draw_password)
    TextView mTvDrawPassword;
    @BindView(R.id.btn_logout)
    Button mBtnLogout;

    /**
     * Null until loadUser answers; the rows that depend on it do nothing before that.
     */
    private UserResp user;
    /**
     * Where the camera writes the new avatar.
     */
    private File cameraFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_setting;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // A fixed cache path, so each camera shot overwrites the previous avatar photo.
        cameraFile = FileUtils.getCacheFile(this, "avatar.jpg");
    }

    @Override
    protected void initData() {
        // The only load at start. Later reloads come from onActivityResult and from the event
        // subscriptions.
        presenter.loadUser();
    }

    @Override
    protected void initListeners() {
        // 更换头像; the picker answers in onActivityResult: 16 camera, 17 gallery
        mLlAvatar.setOnClickListener(v -> addDisposable(AppHelper.showPhotoPicker(activity, cameraFile)));

        // 修改绑定手机
        mLlPhone.setOnClickListener(v -> openActivity(ModifyNumberActivity.class));

        // 实名认证
        mLlRealName.setOnClickListener(v -> {
            if (user == null) return;
            // A validated user gets no action from this row.
            if (!user.getMember().isValidated()) {
                ActivityNavigator.startValidateIdCard(activity, false, 1);
            }
        });

        // 银行卡: shown when bound, otherwise real name first, then binding
        mLlBankCard.setOnClickListener(v -> {
            if (user == null) return;
            // Only the first card in the list is passed on, however many are bound.
            if (!user.getBanks().isEmpty()) {
                openActivity(new Intent(activity, BankCardActivity.class)
                        .putExtra("BANK_CARD_INFO", user.getBanks().get(0)));
            } else if (!user.getMember().isValidated()) {
                // A user with no card and no verified name sees the real-name dialog instead of
                // the binding flow.
                DialogHelper.showRealNameDialog(activity);
            } else {
                // The verified real name is passed to the binding flow.
                ActivityNavigator.startBindCard(activity, user.getMember().getRealName(), 1);
            }
        });

        // 修改登录密码
        mLlLoginPassword.setOnClickListener(v -> openActivityForResult(
                new Intent(activity, ModifyPasswordActivity.class).putExtra("MODIFY_TYPE", 3), 1));

        // 设置或修改提款密码
        mLlDrawPassword.setOnClickListener(v -> {
            if (user == null) return;
            // MODIFY_TYPE follows isDrawPwdSetted: 1 when no withdrawal password is set yet, 2
            // when one exists; the login-password row uses 3. All of these use request code 1, so
            // a RESULT_OK return reloads the user.
            openActivityForResult(new Intent(activity, ModifyPasswordActivity.class)
                    .putExtra("MODIFY_TYPE", user.isDrawPwdSetted() ? 2 : 1), 1);
        });

        // 退出登录
        mBtnLogout.setOnClickListener(v -> DialogHelper.showHintDialog(activity, "确认退出当前账号？", new DialogCallback() {
            @Override
            public boolean onConfirm() {
                // Logout is left entirely to AppHelper.logout; this listener does not finish the
                // screen.
                AppHelper.logout();
                return false;
            }
        }));

        // Changes made on other screens reload the user.
        addDisposable(EventBus.getInstance().subscribe("TAG_REAL_NAME", event -> presenter.loadUser()));
        addDisposable(EventBus.getInstance().subscribe("BIND_BANK_CARD", event -> presenter.loadUser()));
        addDisposable(EventBus.getInstance().subscribe("PHONE_NUMBER_CHANGE", event -> presenter.loadUser()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and cancelled sub-screens stop here, with no reload and no upload.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                presenter.loadUser();
                break;
            // The camera result uploads from the fixed cameraFile path; data is not read.
            case 16:
                presenter.uploadAvatar(cameraFile);
                break;
            case 17:
                // A gallery result with no Uri is dropped without a message, while one whose Uri
                // gives no path shows a toast.
                if (data == null || data.getData() == null) {
                    return;
                }
                String path = FileUtils.getPathFromUri(this, data.getData());
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showToast("获取图片失败");
                    return;
                }
                presenter.uploadAvatar(new File(path));
                break;
        }
    }

    @Override
    public void showUser(UserResp user) {
        // Stored before the views are filled, so the row listeners act on the same response that
        // is on screen.
        this.user = user;
        MemberBean member = user.getMember();
        // Only the masked form of the phone number is displayed.
        mTvPhone.setText(StringUtils.maskPhone(member.getTelephone()));
        mTvRealName.setText(member.isValidated() ? StringUtils.orEmpty(member.getRealName()) : "未认证");
        mTvBankCard.setText(user.getBanks().isEmpty() ? "未绑定" : "已绑定");
        mTvDrawPassword.setText(user.isDrawPwdSetted() ? "修改" : "未设置");
        // An empty header image leaves the current picture. Otherwise the stored path is appended
        // to the image base address from ServerUrls.
        if (!TextUtils.isEmpty(member.getHeaderImg())) {
            ImageLoader.getInstance().loadHeadImage(mIvAvatar,
                    ServerUrls.getInstance().getImageUrl() + member.getHeaderImg(), activity);
        }
    }

    /**
     * Receives the stored path of the uploaded avatar.
     */
    @Override
    public void onHeaderImageUploaded(String headerImgPath) {
        ToastUtils.showToast("头像修改成功");
        // Built the same way as in showUser, base address plus stored path, so both show the same
        // address for one stored path.
        String headUrl = ServerUrls.getInstance().getImageUrl() + headerImgPath;
        ImageLoader.getInstance().loadHeadImage(mIvAvatar, headUrl, activity);
        // PersonalFragment loads the posted path as given, so the full address is sent.
        EventBus.getInstance().post(headUrl, "TAG_IMAGE_PATH");
    }

    @Override
    protected String getTitleText() {
        return "账户设置";
    }
}
