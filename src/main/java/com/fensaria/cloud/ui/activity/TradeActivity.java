/*
 * Shows current and past contracts as two swipeable tabs. The fragments are created in initViews
 * and handed to a CommonPagerAdapter in initData, which also links the tab strip to the pager. An
 * EventBus subscription on CONTRACT_CHANGE moves the pager to the second tab when it receives code
 * 11602.
 */
package com.fensaria.cloud.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.ui.adapter.CommonPagerAdapter;
import com.fensaria.cloud.ui.fragment.CurrentTradeFragment;
import com.fensaria.cloud.ui.fragment.HistoryTradeFragment;
import com.fensaria.cloud.widget.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TradeActivity extends SimpleActivity {

    /**
     * The order must match the fragments list: index 0 current, index 1 history.
     */
    private static final String[] TAB_TITLES = new String[]{"当前合约", "历史合约"};
    @BindView(R.id.tl_trade_type)
    TabLayout mTlTradeType;
    @BindView(R.id.vp_trade)
    ViewPager mVpTrade;

    List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade;
    }

    @Override
    protected void initViews() {
        // initData uses this list, so it must be filled before the adapter is built.
        fragments = new ArrayList<>();
        fragments.add(new CurrentTradeFragment());
        fragments.add(new HistoryTradeFragment());
    }

    @Override
    protected void initData() {
        mVpTrade.setAdapter(new CommonPagerAdapter(
                getSupportFragmentManager(), TAB_TITLES, fragments));
        // The tab strip takes its labels from the adapter's titles.
        mTlTradeType.setupWithViewPager(mVpTrade);

        // Only code 11602 changes the page; other codes are ignored. The subscription is
        // registered through addDisposable.
        addDisposable(EventBus.getInstance().subscribe("CONTRACT_CHANGE", (Integer code) -> {
            if (code == 11602) {
                mVpTrade.setCurrentItem(1);
            }
        }));
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected String getTitleText() {
        return "我的交易";
    }

}
