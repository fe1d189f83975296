/*
 * Hosts a MyExperienceFragment built with argument 1 inside the fl_contain container, under the
 * title "历史体验". There is no listener or data setup of its own.
 */
package com.fensaria.cloud.ui.activity;

import android.support.v4.app.FragmentTransaction;

import com.fensaria.cloud.R;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.ui.fragment.MyExperienceFragment;

public class TradeExperienceHistoryActivity extends SimpleActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_trade;
    }

    @Override
    protected void initViews() {
        // replace drops any fragment already in fl_contain before adding the new one, and commit
        // schedules that change.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        MyExperienceFragment fragment = MyExperienceFragment.newInstance(1);
        ft.replace(R.id.fl_contain, fragment);
        ft.commit();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected String getTitleText() {
        return "历史体验";
    }
}
