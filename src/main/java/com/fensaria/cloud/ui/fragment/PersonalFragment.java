/*
 * Builds the personal-center tab: a toolbar with customer-service and message actions, the masked
 * phone number and avatar, stock and cash balances, and shortcuts to account screens. initData
 * asks the presenter for the user, the unread-message state and the account, and the results
 * return through showMember, showUnreadMessage and showAccount. Pull-to-refresh and each later
 * visit rerun initData, while event-bus messages reload only the part they concern. Within this
 * file, showMember is where the refresh spinner stops.
 */
package com.fensaria.cloud.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.AccountContract;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.base.BaseFragment;
import com.fensaria.cloud.model.bean.AccountBean;
import com.fensaria.cloud.model.bean.AccountResp;
import com.fensaria.cloud.model.bean.MemberBean;
import com.fensaria.cloud.presenter.UserInfoPresenter;
import com.fensaria.cloud.ui.activity.AboutUsActivity;
import com.fensaria.cloud.ui.activity.CapitalDetailActivity;
import com.fensaria.cloud.ui.activity.HelpCenterActivity;
import com.fensaria.cloud.ui.activity.IntegralCouponActivity;
import com.fensaria.cloud.ui.activity.MessageCenterActivity;
import com.fensaria.cloud.ui.activity.MyBenefitActivity;
import com.fensaria.cloud.ui.activity.PersonalSettingActivity;
import com.fensaria.cloud.ui.activity.TradeActivity;
import com.fensaria.cloud.ui.activity.WelfareActivity;
import com.fensaria.cloud.ui.activity.WithdrawActivity;
import com.fensaria.cloud.util.ActivityNavigator;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.ImageLoader;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.RecyclerHelper;
import com.fensaria.cloud.util.SobotUtils;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.widget.EventBus;
import com.fensaria.cloud.widget.MultiFormatTextView;
import com.fensaria.cloud.widget.PersonalInfoView;
import com.fensaria.cloud.widget.ScrollListenerView;

/**
 * <p> 我的
 */

public class PersonalFragment extends BaseFragment<UserInfoPresenter> implements
        AccountContract.AccountPresenter {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.ll_personal_setting)
    LinearLayout mLlPersonalSetting;
    @BindView(R.id.rl_personal_profile)
    RelativeLayout mRlPersonalProfile;
    @BindView(R.id.btn_draw_cash)
    Button mBtnDrawCash;
    @BindView(R.id.btn_recharge)
    Button mBtnRecharge;
    @BindView(R.id.piv_wallet)
    PersonalInfoView mPivWallet;
    @BindView(R.id.piv_interests)
    PersonalInfoView mPivInterests;
    @BindView(R.id.piv_integral_coupon)
    PersonalInfoView mPivIntegralCoupon;
    @BindView(R.id.piv_help_and_custom_service)
    PersonalInfoView mPivHelpAndCustomService;
    @BindView(R.id.piv_abut_us)
    PersonalInfoView mPivAbutUs;
    @BindView(R.id.ll_stock_asset)
    LinearLayout mLlStockAsset;
    @BindView(R.id.mftv_stock_amount)
    MultiFormatTextView mMftvStockAmount;
    @BindView(R.id.tv_account_balance)
    TextView mTvAccountBalance;
    @BindView(R.id.mftv_balance)
    MultiFormatTextView mMftvBalance;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    @BindView(R.id.piv_taskcenter)
    PersonalInfoView mPivTaskcenter;
    @BindView(R.id.ll_balance)
    LinearLayout mLlBalance;
    @BindView(R.id.sv_personal)
    ScrollListenerView mSvPersonal;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("个人中心");
        // The navigation slot holds the customer-service icon, which initListeners wires to the
        // chat.
        mToolbar.setNavigationIcon(R.drawable.ic_custom_service_white);
        // The menu must be inflated here because showUnreadMessage looks up action_view_msg in it.
        mToolbar.inflateMenu(R.menu.menu_msg_center);
    }

    @Override
    protected void initListeners() {

        // 在线客服
        mToolbar.setNavigationOnClickListener(v -> SobotUtils.startSobotChat(activity));

        // 进入消息中心
        mToolbar.setOnMenuItemClickListener(item -> {
            // The listener returns true for every item, so the click counts as handled even when
            // the item is not action_view_msg.
            switch (item.getItemId()) {
                case R.id.action_view_msg:
                    openActivity(MessageCenterActivity.class);
                    break;
            }
            return true;
        });

        // 进入账户设置
        mLlPersonalSetting.setOnClickListener(v -> startActivity(new Intent(activity, PersonalSettingActivity.class)));

        // 充值
        mBtnRecharge.setOnClickListener(v -> ActivityNavigator.startRecharge(activity, 0.0D));

        // 提现
        mBtnDrawCash.setOnClickListener(v -> {
            // When this check returns true the withdraw screen is not opened; otherwise it opens
            // for a result with request code 1.
            if (AppHelper.checkRealNameAndBankCard(activity, 1)) {
                return;
            }
            openActivityForResult(WithdrawActivity.class, 1);
        });

        // 福利中心
        mPivTaskcenter.setOnClickListener(v -> openActivity(WelfareActivity.class));

        // 我的权益
        mPivInterests.setOnClickListener(v -> openActivity(MyBenefitActivity.class));

        // 我的资金
        mPivWallet.setOnClickListener(v -> openActivity(CapitalDetailActivity.class));

        // 积分/优惠券
        mPivIntegralCoupon.setOnClickListener(v -> openActivity(IntegralCouponActivity.class));

        // 帮助与客服
        mPivHelpAndCustomService.setOnClickListener(v -> openActivity(HelpCenterActivity.class));

        // 关于我们
        mPivAbutUs.setOnClickListener(v -> openActivity(AboutUsActivity.class));

        // 下拉刷新
        mSwipe.setOnRefreshListener(() -> initData());

        // 证券资产
        mLlStockAsset.setOnClickListener(v -> openActivity(TradeActivity.class));

        // 账户余额
        mLlBalance.setOnClickListener(v -> openActivity(CapitalDetailActivity.class));

        // 更新消息中心
        addDisposable(EventBus.getInstance().subscribe("CHECK_MESSAGE", check -> {
            LogUtils.logError("消息状态发生变化");
            // Any change in message state reloads the unread flag, which showUnreadMessage turns
            // into the toolbar icon.
            presenter.loadUnreadMessage();
        }));

        // 加载用户头像图片
        addDisposable(EventBus.getInstance().subscribe("TAG_IMAGE_PATH", (String imagePath) -> {
            LogUtils.logError("接收到了图片发生变化");
            // The posted path is loaded as given, unlike showMember, which puts the server's image
            // base URL in front of the member's header image.
            ImageLoader.getInstance().loadImageByContext(activity, mIvAvatar, imagePath);
        }));

        // 实名
        addDisposable(EventBus.getInstance().subscribe("TAG_REAL_NAME", check -> {
            LogUtils.logError("实名");
            // These three events reload the user.
            presenter.loadUser();
        }));

        // 号码变化
        addDisposable(EventBus.getInstance().subscribe("PHONE_NUMBER_CHANGE", check -> {
            LogUtils.logError("号码变化");
            presenter.loadUser();
        }));

        // 绑卡
        addDisposable(EventBus.getInstance().subscribe("BIND_BANK_CARD", check -> {
            LogUtils.logError("绑卡");
            presenter.loadUser();
        }));

        // 更新余额
        addDisposable(EventBus.getInstance().subscribe("updateBalance", check -> {
            // A balance change reloads only the account figures, not the user or the message
            // state.
            presenter.loadAccount();
        }));
    }

    @Override
    protected void initData() {
        // Pull-to-refresh and later visits call this as well, so it reloads everything this screen
        // shows.
        presenter.loadUser();
        presenter.loadUnreadMessage();
        presenter.loadAccount();
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    public void showMember(MemberBean member) {
        // The spinner stops before the null check, so a refresh ends even when no member comes
        // back.
        RecyclerHelper.stopRefreshing(mSwipe);
        if (member == null) {
            return;
        }

        String telephone = member.getTelephone();
        // An empty telephone leaves the previously shown text in place rather than clearing it.
        if (!TextUtils.isEmpty(telephone)) {

            mTvPhoneNum.setText(StringUtils.maskPhone(telephone));
        }

        // 用户头像图片显示
        String headUrl = member.getHeaderImg();
        if (!TextUtils.isEmpty(headUrl)) {
            // The header image is a path relative to the image server, so the ServerUrls base is
            // put in front of it. An empty path keeps the current avatar.
            headUrl = ServerUrls.getInstance().getImageUrl() + headUrl;
            ImageLoader.getInstance().loadHeadImage(mIvAvatar, headUrl, activity);
        }
    }

    @Override
    public void showUnreadMessage(boolean hasUnreadMessage) {
        // 根据未读短息显示不同图标
        int msgRes = hasUnreadMessage ? R.drawable.ic_msg_unread : R.drawable.ic_msg_read;
        mToolbar.getMenu().findItem(R.id.action_view_msg).setIcon(msgRes);
    }

    @Override
    public void showAccount(AccountResp resp) {
        // A missing account report leaves all three amounts as they were.
        AccountBean account = resp.getAccountRpt();
        if (account != null) {
            // The account balance is stock asset plus cash, so 1200.5 and 300 show the formatted
            // sum of 1500.5. Each part is also shown on its own.
            double stockAmount = account.getStockAsset();
            double balance = account.getBalance();
            // 证券资产
            mMftvStockAmount.setTextMulti("证券净值 \n//s15//b" + NumberUtils.formatMoney(stockAmount));
            // 账户余额
            mTvAccountBalance.setText(NumberUtils.formatMoney(stockAmount + balance));
            // 现金余额
            mMftvBalance.setTextMulti("现金余额 \n//s15//b" + NumberUtils.formatMoney(balance));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each later visit reruns initData; the first load is not repeated here.
        if (isVisibleToUser && !isFirstLoad()) {
            initData();
        }
    }

}
