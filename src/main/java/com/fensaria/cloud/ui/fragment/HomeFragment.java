/*
 * Drives the home screen. initViews sets up an ad banner, a horizontal novice-task list and a
 * horizontal product list, initListeners hooks up clicks and paging, and initData fires five
 * presenter requests whose results come back through the show* callbacks. The banner state
 * (adList, currentPage, indicators) is shared by showAds, the page listener and bannerRunnable,
 * which loops on one Handler. Taps on ads, tasks, products and the experience button mostly become
 * EventBus posts on MAIN_TAB_CHECK and checkProductType rather than direct navigation.
 * Subscriptions made in initViews reload tasks or quota when other screens report a change.
 */
package com.fensaria.cloud.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.base.BaseFragment;
import com.fensaria.cloud.callback.AdListener;
import com.fensaria.cloud.a.HomeContract;
import com.fensaria.cloud.model.bean.AdBean;
import com.fensaria.cloud.model.bean.AdParamBean;
import com.fensaria.cloud.model.bean.ProductColumnBean;
import com.fensaria.cloud.model.bean.TaskBean;
import com.fensaria.cloud.presenter.HomePresenter;
import com.fensaria.cloud.ui.activity.CommonWebviewActivity;
import com.fensaria.cloud.ui.activity.IntegralCouponActivity;
import com.fensaria.cloud.ui.activity.MessageCenterActivity;
import com.fensaria.cloud.ui.activity.WelfareActivity;
import com.fensaria.cloud.ui.adapter.AdAdapter;
import com.fensaria.cloud.ui.adapter.ProductColumnAdapter;
import com.fensaria.cloud.ui.adapter.TaskStepAdapter;
import com.fensaria.cloud.util.ActivityNavigator;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.SobotUtils;
import com.fensaria.cloud.util.UserSession;
import com.fensaria.cloud.widget.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.HomePresenter, AdListener {
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.vp_banner)
    ViewPager mVpBanner;
    @BindView(R.id.ll_banner_indicator)
    LinearLayout mLlBannerIndicator;
    @BindView(R.id.tv_welfare)
    TextView mTvWelfare;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.tv_online_service)
    TextView mTvOnlineService;
    @BindView(R.id.tv_message_center)
    TextView mTvMessageCenter;
    @BindView(R.id.ll_task)
    LinearLayout mLlTask;
    @BindView(R.id.rv_step)
    RecyclerView mRvStep;
    @BindView(R.id.tv_experience_quota)
    TextView mTvExperienceQuota;
    @BindView(R.id.bt_apply_experience)
    Button mBtApplyExperience;
    @BindView(R.id.iv_product_ad)
    ImageView mIvProductAd;
    @BindView(R.id.rv_product)
    RecyclerView mRvProduct;

    /**
     * Backs the banner adapter. showAds refills this same list in place and hands it to a fresh
     * adapter, so bannerRunnable's size check always sees the current ads.
     */
    private List<AdBean> adList;
    /**
     * Index of the selected banner page. updateIndicator compares each dot against it, so it must
     * be set before the dots are redrawn.
     */
    private int currentPage;
    /**
     * One dot per ad, built by createIndicators in the same order as the children of
     * mLlBannerIndicator, so array index j and child j are the same view.
     */
    private ImageView[] indicators;

    private TaskStepAdapter taskAdapter;

    private ProductColumnAdapter productAdapter;

    /**
     * Created when the fragment is built, so bannerRunnable runs on that thread's looper and
     * touches the views from there.
     */
    private Handler handler = new Handler();

    /**
     * Reposts itself every 3000 ms, even when it does not advance. The loop only ends through
     * stopAutoScroll, which also runs when the view is destroyed. With 3 ads, page 2 wraps to
     * (2 + 1) % 3 = 0.
     */
    private Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            // isVisible() stops the banner from advancing while the fragment is hidden, and a
            // single ad never moves, but the repost below still happens in both cases.
            if (isVisible() && adList.size() > 1) {
                mVpBanner.setCurrentItem((mVpBanner.getCurrentItem() + 1) % adList.size());
            }
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);

    }

    @Override
    protected void initViews() {
        adList = new ArrayList<>();
        // Starts with the empty adList; showAds later swaps in a new adapter over the same list.
        mVpBanner.setAdapter(new AdAdapter(getContext(), adList, this));

        //新手任务的adapter
        taskAdapter = new TaskStepAdapter(getContext(), R.layout.item_novice_task, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvStep.setLayoutManager(layoutManager);
        mRvStep.setAdapter(taskAdapter);

        //产品展位的adapter
        productAdapter = new ProductColumnAdapter(getContext(), R.layout.item_home_product, new ArrayList<>());
        LinearLayoutManager productLayoutManager = new LinearLayoutManager(getContext());
        productLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvProduct.setLayoutManager(productLayoutManager);
        mRvProduct.setAdapter(productAdapter);

        // Each subscription goes through addDisposable and reloads only what another screen
        // reported as changed. Identity or card events refresh tasks, a create result of 1
        // refreshes the quota, and CONTRACT_CHANGE type 1002 refreshes both.
        addDisposable(EventBus.getInstance().subscribe("TAG_REAL_NAME", check -> {
            LogUtils.logError("实名");
            presenter.loadNoviceTasks();
        }));

        addDisposable(EventBus.getInstance().subscribe("BIND_BANK_CARD", (Object check) -> {
            LogUtils.logError("绑卡");
            presenter.loadNoviceTasks();
        }));

        addDisposable(EventBus.getInstance().subscribe("TAG_CREATE_EXPERIENCE_SUCCESS", (Integer createSuccess) -> {
            if (createSuccess == 1) {
                presenter.loadExperienceQuota("experience");
            }
        }));

        addDisposable(EventBus.getInstance().subscribe("CONTRACT_CHANGE", (Integer type) -> {
            if (1002 == type) {
                presenter.loadExperienceQuota("experience");
                presenter.loadNoviceTasks();
            }
        }));

    }

    @Override
    protected void initListeners() {
        // A pull to refresh reruns all of initData, five requests; hideLoading is what ends the
        // spinner.
        mSrl.setOnRefreshListener(this::initData);
        mVpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored first because updateIndicator reads currentPage. The loop then repaints
                // every dot so that only the selected one is focused.
                currentPage = position;
                for (int j = 0, count = mLlBannerIndicator.getChildCount(); j < count; j++) {
                    updateIndicator(j);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //福利
        mTvWelfare.setOnClickListener(v -> openActivity(WelfareActivity.class));
        //卡券
        mTvCoupons.setOnClickListener(v -> openActivity(IntegralCouponActivity.class));
        //在线客服
        mTvOnlineService.setOnClickListener(v -> SobotUtils.startSobotChat(context));
        //消息中心
        mTvMessageCenter.setOnClickListener(v -> openActivity(MessageCenterActivity.class));
        //体验申请
        mBtApplyExperience.setOnClickListener(v -> openExperienceTab());

        // Tasks with a finish count above zero are ignored, so only unfinished tasks lead
        // anywhere, and their key picks the action in handleTradeTask.
        taskAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskBean taskBean = (TaskBean) adapter.getItem(position);
            if (taskBean == null) {
                return;
            }
            //完成数量大于0,表示该任务已经做过，无需跳转
            if (taskBean.getFinishCount() > 0) {
                return;
            }
            handleTradeTask(taskBean.getTaskKey());
        });

        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductColumnBean productColumnBean = (ProductColumnBean) adapter.getItem(position);
            if (productColumnBean == null) {
                return;
            }
            //发event事件，触发mainTab的切换
            switchMainTab(position);
        });

    }


    @Override
    protected void initData() {
        //广告
        requestAds();
        presenter.loadCoupons();
        //动态任务
        presenter.loadNoviceTasks();
        //剩余体验额度
        presenter.loadExperienceQuota("experience");
        //产品展位
        presenter.loadProductColumn();
    }

    //请求广告数据
    private void requestAds() {
        AdParamBean adParamBean = new AdParamBean();
        // The ad space id is one of three literals picked by AppHelper.chooseByEnvironment, two of
        // which are equal.
        adParamBean.setAdspaceId(AppHelper.chooseByEnvironment("93", "99", "99"));
        presenter.loadAds(ServerUrls.getInstance().getAdvertisingUrl(), adParamBean);
    }

    //加载广告数据
    @Override
    public void showAds(List<AdBean> ads) {
        // A null list clears the banner instead of failing.
        adList.clear();
        if (ads != null) {
            adList.addAll(ads);
        }

        mLlBannerIndicator.removeAllViews();

        // The fresh adapter below starts again at page 0.
        currentPage = 0;
        createIndicators(adList.size());

        // Stopping before starting leaves exactly one pending bannerRunnable. Without the stop,
        // each refresh would add another loop and the banner would advance several times per 3000
        // ms.
        stopAutoScroll();
        startAutoScroll();

        mVpBanner.setAdapter(new AdAdapter(getContext(), adList, this));
    }


    @Override
    public void showCouponCount(int couponCount) {
        // For a couponCount of 3 this reads 卡券3张.
        mTvCoupons.setText("卡券" + couponCount + "张");
    }

    //显示新手任务
    @Override
    public void showTasks(List<TaskBean> tasks, boolean shouldShow) {
        // When the section is hidden, the adapter keeps its old tasks.
        if (shouldShow) {
            mLlTask.setVisibility(View.VISIBLE);
            taskAdapter.setNewData(tasks);
        } else {
            mLlTask.setVisibility(View.GONE);
        }
    }

    //显示剩余体验额度
    @Override
    public void showQuota(String availableQuota) {
        // availableQuota must not be null, because String.concat throws on null. A quota of "500"
        // gives the resource text followed by 500元.
        mTvExperienceQuota.setText(getString(R.string.your_remaining_quota)
                .concat(availableQuota).concat("元"));
    }


    /**
     * 显示品种
     */
    @Override
    public void showColumns(List<ProductColumnBean> columns) {
        // An empty result, as ListUtils.isListEmpty judges it, leaves the previous columns on
        // screen.
        if (ListUtils.isListEmpty(columns)) {
            return;
        }
        productAdapter.setNewData(columns);
    }

    private void createIndicators(int pageCount) {
        // With no ads, the container stays empty and no dots are built.
        if (pageCount < 1) return;
        indicators = new ImageView[pageCount];
        for (int i = 0; i < indicators.length; i++) {
            ImageView imageView = new ImageView(getContext());
            indicators[i] = imageView;
            // Paints the dot before it is added; with currentPage 0, only index 0 gets the focused
            // drawable.
            updateIndicator(i);
            //设置布局
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppHelper.dpToPx(10.0F), AppHelper.dpToPx(10.0F));
            layoutParams.leftMargin = AppHelper.dpToPx(5.0F);
            layoutParams.rightMargin = AppHelper.dpToPx(5.0F);
            mLlBannerIndicator.addView(imageView, layoutParams);
        }
    }

    /**
     * position must be below indicators.length. Callers pass array indices or container child
     * indices, and the two match after createIndicators.
     */
    private void updateIndicator(int position) {
        if (position == currentPage) {
            indicators[position].setBackgroundResource(R.drawable.banner_indicator_focused);
        } else {
            indicators[position].setBackgroundResource(R.drawable.banner_indicator_unfocused);
        }
    }

    private void startAutoScroll() {
        // Schedules the first run 3000 ms out; bannerRunnable keeps itself going after that.
        handler.postDelayed(bannerRunnable, 3000);
    }

    private void stopAutoScroll() {
        handler.removeCallbacks(bannerRunnable);
    }

    /**
     * Routes an ad by its target string. A target starting with http opens CommonWebviewActivity
     * with the URL and the ad name as title, "1" opens the experience tab, "2" to "6" call
     * switchMainTab with 0 to 4, "7" opens WelfareActivity, and any other value does nothing. For
     * example, "4" posts 2 on MAIN_TAB_CHECK and then 2 on checkProductType.
     */
    @Override
    public void onAdLoaded(AdBean adData) {
        if (adData == null) return;
        String target = adData.getTarget();
        if (TextUtils.isEmpty(target)) {
            return;
        }
        if (target.startsWith("http")) {//网页
            openActivity(new Intent(activity, CommonWebviewActivity.class)
                    .putExtra("INTENT_URL_PATH", target)
                    .putExtra("INTENT_TITLE", adData.getAdName()));
        } else if (target.equals("1")) {
            //体验
            openExperienceTab();
        } else if (target.equals("2")) {
            switchMainTab(0);
        } else if (target.equals("3")) {
            switchMainTab(1);
        } else if (target.equals("4")) {
            switchMainTab(2);
        } else if (target.equals("5")) {
            switchMainTab(3);
        } else if (target.equals("6")) {
            switchMainTab(4);
        } else if (target.equals("7")) {
            //福利
            openActivity(WelfareActivity.class);
        } else if (target.equals("8")) {
            // target 8 has no action
        }
    }


    /**
     * These AdListener callbacks toggle the banner loop: onPageShow stops it and onPageHide starts
     * it again.
     */
    @Override
    public void onPageShow() {
        stopAutoScroll();
    }

    @Override
    public void onPageHide() {
        startAutoScroll();
    }

    @Override
    public void onDestroyView() {
        // The banner loop reposts itself, so it is stopped with the view; showAds starts it again.
        stopAutoScroll();
        super.onDestroyView();
    }

    /**
     * mSrl is null once the view binding has been cleared, so the check lets a late response end
     * loading without a crash.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mSrl != null) {
            mSrl.setRefreshing(false);
        }
    }


    //open体验专区
    private void openExperienceTab() {
        // Posts 1 on MAIN_TAB_CHECK; switchMainTab and handleTradeTask post 2 on the same channel.
        EventBus.getInstance().post(1, "MAIN_TAB_CHECK");
    }

    //切换至产品tab,及对应产品
    private void switchMainTab(int position) {
        // Always makes two posts in this order: tab value 2 first, then the product position on
        // checkProductType.
        EventBus.getInstance().post(2, "MAIN_TAB_CHECK");
        EventBus.getInstance().post(position, "checkProductType");
    }

    /**
     * Empty keys and any key other than the three below do nothing. Binding a card needs a
     * validated ID first, otherwise the real-name dialog is shown instead. firstTradeIntegral
     * switches to tab 2 without posting a product index.
     */
    private void handleTradeTask(String taskKey) {
        if (TextUtils.isEmpty(taskKey)) {
            return;
        }
        switch (taskKey) {
            case "realNameAuthTrade":
                //实名
                ActivityNavigator.startValidateIdCard(getActivity(), false, 1);
                break;
            case "bindBankcardTrade":
                //绑卡
                if (!UserSession.isIdCardValidated()) {
                    DialogHelper.showRealNameDialog(getActivity());
                    return;
                }
                ActivityNavigator.startBindCard(getActivity(), null, 1);
                break;
            case "firstTradeIntegral":
                EventBus.getInstance().post(2, "MAIN_TAB_CHECK");
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every later time the page becomes visible, it reloads everything; the reload here is
        // skipped while isFirstLoad() is true.
        if (isVisibleToUser && !isFirstLoad()) {
            initData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

}
