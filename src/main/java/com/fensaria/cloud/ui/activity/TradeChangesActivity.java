/*
 * Shows a trade's current contract amounts above two swipeable tabs, one page for flow detail and
 * one for management-fee detail. initPresenter injects dataManager through Dagger. initViews
 * connects the fragments to the ViewPager and TabLayout. initListeners requests the trade's flow
 * list for the intent's trade id. On success, the first list entry fills four amount views. An
 * empty list only shows a toast, and onFailure does nothing.
 */
package com.fensaria.cloud.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.di.component.DaggerActivityComponent;
import com.fensaria.cloud.di.module.ActivityModule;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseListBean;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.TradFlowBean;
import com.fensaria.cloud.ui.adapter.CommonPagerAdapter;
import com.fensaria.cloud.ui.fragment.TradeChangeFlowFragment;
import com.fensaria.cloud.ui.fragment.TradeManageFlowFragment;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.MultiFormatTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TradeChangesActivity extends SimpleActivity {

    @BindView(R.id.tv_coupon_mount)
    TextView mTvCouponMount;
    @BindView(R.id.tv_principal)
    MultiFormatTextView mTvPrincipal;
    @BindView(R.id.tv_borrow_amount)
    MultiFormatTextView mTvBorrowAmount;
    @BindView(R.id.tv_contract_amount)
    MultiFormatTextView mTvContractAmount;
    @BindView(R.id.tv_trade_amount)
    MultiFormatTextView mTvTradeAmount;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_trade)
    ViewPager mVpTrade;

    /**
     * Titles line up by index with the fragments added in initViews, so both lists must keep the
     * same order and length.
     */
    private String[] tabTitles = {"流水明细", "管理费明细"};

    private List<Fragment> fragments = new ArrayList<>();

    @Inject
    DataManager dataManager;

    @Override
    protected void initPresenter() {
        // Fills dataManager. initListeners dereferences it, so injection has to happen before the
        // request is made.
        DaggerActivityComponent.builder()
                .setActivityModule(new ActivityModule(this))
                .setDependencies(App.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        fragments.add(new TradeChangeFlowFragment());
        fragments.add(new TradeManageFlowFragment());

        // The adapter receives the titles and fragments together and supplies each page.
        mVpTrade.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), tabTitles, fragments));

        // Called after the adapter is set so the tabs are built from the adapter's pages and
        // titles.
        mTabLayout.setupWithViewPager(mVpTrade);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // addDisposable holds the subscription so the activity can dispose it.
        addDisposable(
                dataManager.tradeChange(getTradeId(), true, 1, 1)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribeWith(new HttpSubscriber(this) {
                            @Override
                            public void onSuccess(BaseResp dataEntity) {
                                // Unchecked cast, which assumes the success body is a BaseListBean
                                // of TradFlowBean.
                                showContractFlow((BaseListBean<TradFlowBean>) dataEntity);
                            }

                            @Override
                            public String hintMsg() {
                                return "获取合约流水失败,请稍后重试";
                            }

                            @Override
                            public void onFailure(String errorCode, String errorMsg) {

                            }
                        })
        );
    }

    private void showContractFlow(BaseListBean<TradFlowBean> beans) {
        List<TradFlowBean> contracts = beans.getList();
        // With no entries, a toast is shown and the amount views keep whatever text they had.
        if (ListUtils.isListEmpty(contracts)) {
            ToastUtils.showToast("合约流水为空");
        } else {
            // Only the first entry of the list is displayed.
            showFlowAmounts(contracts.get(0));
        }
    }

    private void showFlowAmounts(TradFlowBean item) {
        mTvPrincipal.format(NumberUtils.formatMoney(item.getNowLeverCapitalAmount()));
        mTvBorrowAmount.format(NumberUtils.formatMoney(item.getNowBorrowAmount()));
        // The contract total is capital plus borrowed amount: 10,000 + 40,000 shows 50,000.
        mTvContractAmount.format(NumberUtils.formatMoney(item.getNowLeverCapitalAmount() + item.getNowBorrowAmount()));
        // The trade-amount view shows nowWfPercent, formatted as money.
        mTvTradeAmount.format(NumberUtils.formatMoney(item.getNowWfPercent()));
    }

    private String getTradeId() {
        return getIntent().getStringExtra("INTENT_TRADE_ID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_change;
    }

    @Override
    protected String getTitleText() {
        return "合约流水";
    }
}
