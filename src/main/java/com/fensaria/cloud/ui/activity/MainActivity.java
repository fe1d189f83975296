/*
 * Hosts the app's main screen: five tab pages in a ViewPager, kept in step with a bottom radio
 * bar. initViews creates the page fragments, and initData attaches them to the pager and links the
 * pager and the bar both ways. initListeners loads presenter data, picks the starting tab from the
 * launching intent and listens for tab requests on the event bus. Tab indexes 0 to 4 mean the same
 * page in the fragment array, the radio switch and selectTab, so these three must change together.
 * Back needs two presses within two seconds to exit.
 */
package com.fensaria.cloud.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.MemberPresenter;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.base.SimpleFragment;
import com.fensaria.cloud.presenter.SettingPresenter;
import com.fensaria.cloud.util.StatusBarUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.ui.fragment.ExperienceFragment;
import com.fensaria.cloud.ui.fragment.HomeFragment;
import com.fensaria.cloud.ui.fragment.PersonalFragment;
import com.fensaria.cloud.ui.fragment.ProductFragment;
import com.fensaria.cloud.ui.fragment.TradeFragment;
import com.fensaria.cloud.widget.EventBus;

public class MainActivity extends BaseActivity<SettingPresenter> implements MemberPresenter {

    @BindView(R.id.rb_home)
    RadioButton mRbHome;
    @BindView(R.id.rb_experience)
    RadioButton mRbExperience;
    @BindView(R.id.rb_financing)
    RadioButton mRbFinancing;
    @BindView(R.id.rb_deal)
    RadioButton mRbDeal;
    @BindView(R.id.rb_me)
    RadioButton mRbMe;
    @BindView(R.id.rg_bottom_bar)
    RadioGroup mRgBottomBar;
    @BindView(R.id.vp_container)
    ViewPager mVpContainer;

    /**
     * Page fragments by tab index. initViews fills it and the pager adapter reads it, so initViews
     * has to run before the adapter serves pages.
     */
    private SimpleFragment[] fragments;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; zero means none yet.
     */
    private long lastBackPressTime = 0L;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    @Override
    public boolean useToolbar() {
        return false;
    }

    @Override
    protected void initViews() {
        fragments = new SimpleFragment[5];
        fragments[0] = new HomeFragment();
        fragments[1] = new ExperienceFragment();
        fragments[2] = new ProductFragment();
        fragments[3] = new TradeFragment();
        fragments[4] = new PersonalFragment();
        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // does not rebuild fragments.
        mVpContainer.setOffscreenPageLimit(fragments.length);
    }

    @Override
    protected void initData() {
        mVpContainer.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        mRgBottomBar.setOnCheckedChangeListener((group, checkedId) -> {
            int tabIndex;
            switch (checkedId) {
                case R.id.rb_home:
                    // 首页
                    tabIndex = 0;
                    break;
                case R.id.rb_experience:
                    // 体验
                    tabIndex = 1;
                    break;
                case R.id.rb_financing:
                    // 融资
                    tabIndex = 2;
                    break;
                case R.id.rb_deal:
                    // 交易
                    tabIndex = 3;
                    break;
                case R.id.rb_me:
                    // 个人中心
                    tabIndex = 4;
                    break;
                default:
                    // Any unknown id falls back to the first page.
                    tabIndex = 0;
                    break;
            }
            mVpContainer.setCurrentItem(tabIndex);
        });
        mVpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping moves the radio check. The check listener then asks the pager for the
                // page it already shows, so the two listeners settle instead of looping.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initListeners() {
        presenter.loadData();
        selectTab(getSelectedTab());
        // Events on this key must carry an Integer tab index. Another payload type fails the cast,
        // and selectTab ignores an index outside 0 to 4.
        addDisposable(EventBus.getInstance().subscribe("MAIN_TAB_CHECK",(tab)-> selectTab((Integer) tab)));
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, 0, null);
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    public void onBackPressed() {
        long currentBackPressTime = System.currentTimeMillis();
        // Example: a press at 10000 ms stores 10000. A next press at 11500 ms is 1500 apart and
        // exits, while one at 12500 ms is 2500 apart, so it shows the hint again and restarts the
        // window. The first press always shows the hint, since lastBackPressTime starts at zero.
        if (currentBackPressTime - lastBackPressTime <= 2000) {
            App.getInstance().exitApp();
        } else {
            ToastUtils.showToast("再按一次退出");
            lastBackPressTime = currentBackPressTime;
        }
    }

    @Override
    protected String getTitleText() {
        return "Main";
    }

    private int getSelectedTab() {
        // Defaults to the first tab when the launching intent has no selectTab extra.
        return getIntent().getIntExtra("selectTab", 0);
    }

    private void selectTab(int position) {
        // Checking a radio button lets the bar's listener move the pager; positions outside 0 to 4
        // change nothing.
        switch (position) {
            case 0:
                mRbHome.setChecked(true);
                break;
            case 1:
                mRbExperience.setChecked(true);
                break;
            case 2:
                mRbFinancing.setChecked(true);
                break;
            case 3:
                mRbDeal.setChecked(true);
                break;
            case 4:
                mRbMe.setChecked(true);
                break;
        }
    }
}
