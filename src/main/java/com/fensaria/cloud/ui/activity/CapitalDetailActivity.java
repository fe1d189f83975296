/*
 * Capital detail screen with three tabs over a ViewPager. Each tab shows a CapitalFlowFragment
 * created with its own code string and paired by index with a title.
 */
package com.fensaria.cloud.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.ui.adapter.CommonPagerAdapter;
import com.fensaria.cloud.ui.fragment.CapitalFlowFragment;

import java.util.ArrayList;
import java.util.List;

public class CapitalDetailActivity extends SimpleActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mVp;

    @Override
    protected void initViews() {
        // The titles must stay in the same order as the fragments below, because the adapter pairs
        // them by index.
        String[] tabTitles = new String[]{getString(R.string.total_detail),
                getString(R.string.recharge_withdraw), getString(R.string.contract_detail)};
        List<Fragment> fragments = new ArrayList<>();
        // Each code is handed to CapitalFlowFragment.newInstance, and index 0 goes with the first
        // title.
        fragments.add(CapitalFlowFragment.newInstance("100"));
        fragments.add(CapitalFlowFragment.newInstance("500"));
        fragments.add(CapitalFlowFragment.newInstance("501"));
        mVp.setAdapter(new CommonPagerAdapter(
                getSupportFragmentManager(), tabTitles, fragments));
        // Called after setAdapter, so the tabs are built from the adapter that was just set.
        mTabLayout.setupWithViewPager(mVp);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.capital_detail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capital_detail;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }
}
