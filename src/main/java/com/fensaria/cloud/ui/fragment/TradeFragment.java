/*
 * Hosts two tabs, current and history contracts, as child fragments in a ViewPager linked to a
 * TabLayout. initViews sets the status-bar padding, the title and the toolbar chat button, and it
 * builds the fragments list. initListeners then gives that list to the pager adapter, so initViews
 * must have run first. A CONTRACT_CHANGE event on the shared EventBus switches which tab is shown.
 */
package com.fensaria.cloud.ui.fragment;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.base.SimpleFragment;
import com.fensaria.cloud.ui.adapter.CommonPagerAdapter;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.SobotUtils;
import com.fensaria.cloud.widget.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易
 */
public class TradeFragment extends SimpleFragment {

    /**
     * Tab titles follow the order of fragments: index 0 is the current page and index 1 is the
     * history page.
     */
    private static final String[] titles = {"当前合约", "历史合约"};

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tl_trade_type)
    TabLayout mTlTradeType;
    @BindView(R.id.vp_trade)
    ViewPager mVpTrade;
    List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade;
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

        setStatusBarPadding();
        mTvTitle.setText("我的交易");
        mToolbar.setNavigationIcon(R.drawable.ic_custom_service_black);
        // The toolbar's navigation slot holds a customer service icon; tapping it opens a chat
        // through SobotUtils instead of going back.
        mToolbar.setNavigationOnClickListener(v -> SobotUtils.startSobotChat(activity));
        fragments = new ArrayList<>();
        fragments.add(new CurrentTradeFragment());
        fragments.add(new HistoryTradeFragment());
    }

    @Override
    protected void initListeners() {

        // getChildFragmentManager is used because the pages are nested inside this fragment.
        mVpTrade.setAdapter(new CommonPagerAdapter(getChildFragmentManager(), titles, fragments));
        mTlTradeType.setupWithViewPager(mVpTrade);
        // Codes other than the two below leave the tab as it is. addDisposable keeps this
        // subscription with the fragment's others.
        addDisposable(EventBus.getInstance()
                .subscribe("CONTRACT_CHANGE", (Integer type) -> {
                    // 切到历史合约页
                    if (type == 11602) {
                        mVpTrade.setCurrentItem(1);
                    }
                    // 切到当前合约页
                    if (type == 1002) {
                        mVpTrade.setCurrentItem(0);
                    }
                }));
    }


    /**
     * 为状态栏留出空间
     */
    protected void setStatusBarPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Top padding equals the status bar height, so on KitKat and later the content starts
            // below the bar.
            mRootView.setPadding(0, AppHelper.getStatusBarHeight(), 0, 0);
        }
    }

}
