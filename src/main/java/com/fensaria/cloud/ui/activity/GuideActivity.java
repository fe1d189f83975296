/*
 * Full-screen guide pager. The layout holds a single ViewPager, and a GuideAdapter built with this
 * activity fills it. The screen has no toolbar and no title.
 */
package com.fensaria.cloud.ui.activity;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.ui.adapter.GuideAdapter;

/**
 * 引导页：首次启动时由 SplashActivity 打开。最后一页的登录/注册按钮由 GuideAdapter 处理，
 * 它打开 LoginActivity 并关闭本页。
 */
public class GuideActivity extends SimpleActivity {

    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        // All page content and the final-page navigation come from the adapter; this activity
        // keeps no state of its own.
        mVpGuide.setAdapter(new GuideAdapter(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * The pager fills the screen, so there is no toolbar and no title.
     */
    @Override
    public boolean useToolbar() {
        return false;
    }

    @Override
    protected String getTitleText() {
        // Returns null; with the toolbar off there is no title to show.
        return null;
    }
}
