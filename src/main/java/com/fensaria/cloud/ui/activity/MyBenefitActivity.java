/*
 * Shows two tabbed pages, an IntegralFlowFragment and a QuotaFlowFragment, in a ViewPager.
 * initViews builds the tab titles and the fragments in matching order and gives both to
 * CommonPagerAdapter. It then links the TabLayout to the pager.
 */
package com.fensaria.cloud.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.ui.adapter.CommonPagerAdapter;
import com.fensaria.cloud.ui.fragment.IntegralFlowFragment;
import com.fensaria.cloud.ui.fragment.QuotaFlowFragment;

import java.util.ArrayList;
import java.util.List;

public class MyBenefitActivity extends SimpleActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mVp;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Titles and fragments are matched by index, so title 0 labels the IntegralFlowFragment.
        String[] titles = {getString(R.string.integral_flow), getString(R.string.quota_flow)};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IntegralFlowFragment());
        fragments.add(new QuotaFlowFragment());
        mVp.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // This must run after setAdapter so the tabs are built from the adapter's pages.
        mTabLayout.setupWithViewPager(mVp);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected String getTitleText() {
        return getString(R.string.my_benefit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_benefit;
    }
}
