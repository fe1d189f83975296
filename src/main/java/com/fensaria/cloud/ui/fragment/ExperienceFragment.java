/*
 * Hosts two child pages, JoinExperienceFragment and MyExperienceFragment, in a ViewPager tied to a
 * TabLayout, and pads the root below the status bar. The menu text opens
 * TradeExperienceHistoryActivity, and an index arriving on TAG_SELECT_EXPERIENCE_TAB switches
 * tabs. initViews fills the fragments list in tab order. setUserVisibleHint later uses the
 * selected tab position to pass visibility on to the matching child.
 */
package com.fensaria.cloud.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.PlainView;
import com.fensaria.cloud.base.BaseFragment;
import com.fensaria.cloud.presenter.ExperiencePresenter;
import com.fensaria.cloud.ui.activity.TradeExperienceHistoryActivity;
import com.fensaria.cloud.ui.adapter.CommonPagerAdapter;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.widget.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 体验合约
 */

public class ExperienceFragment extends BaseFragment<ExperiencePresenter>
    implements PlainView {

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tab_layout)
  TabLayout mTabLayout;
  @BindView(R.id.root_view)
  CoordinatorLayout mRootView;
  @BindView(R.id.vp)
  ViewPager mVp;

  List<Fragment> fragments = new ArrayList<>();
  @BindView(R.id.tv_menu)
  TextView mTvMenu;

  @Override
  protected void injectComponent() {
    buildComponent().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_experience;
  }

  @Override
  protected void initViews() {
    adjustTopPadding();

    // Titles and fragments share one order: title i labels fragments element i.
    String[] titles = new String[]{
        getString(R.string.join_experience),
        getString(R.string.my_experience)
    };
    fragments.add(new JoinExperienceFragment());
    fragments.add(new MyExperienceFragment());
    // The child fragment manager makes the pages children of this fragment rather than of the
    // activity.
    mVp.setAdapter(new CommonPagerAdapter(getChildFragmentManager(), titles, fragments));
    mTabLayout.setupWithViewPager(mVp);
  }

  @Override
  protected void initListeners() {
    addDisposable(EventBus.getInstance().subscribe("TAG_SELECT_EXPERIENCE_TAB",
        (value) -> {
          // The event value must be an Integer, or this cast throws.
          selectTab((int) value);
        }));
    mTvMenu.setOnClickListener((v) -> {
      openActivity(new Intent(activity, TradeExperienceHistoryActivity.class));
    });
  }

  @Override
  protected void initData() {

  }

  private void selectTab(int index) {
    try {
      // getTabAt returns null for an index outside the tabs. The resulting exception is caught and
      // printed, so the selection stays as it was.
      mTabLayout.getTabAt(index).select();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void adjustTopPadding() {
    // Only KitKat and later get the status-bar-high top padding; older versions keep none.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      mRootView.setPadding(0, AppHelper.getStatusBarHeight(), 0, 0);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser && !isFirstLoad()) {
      // When the parent becomes visible again, the child on the selected tab is also told it is
      // visible.
      int tabPosition = mTabLayout.getSelectedTabPosition();
      if (tabPosition <= fragments.size()) {
        fragments.get(tabPosition).setUserVisibleHint(true);
      }
    }
  }
}
