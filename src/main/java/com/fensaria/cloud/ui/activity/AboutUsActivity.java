/*
 * Shows the installed version name and lets the user start an update check by hand. initPresenter
 * builds a Dagger component and fills appUpdateManager, and the field stays null until that
 * injection runs. The check itself, with its dialogs, runs inside that manager.
 */
package com.fensaria.cloud.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.di.component.DaggerActivityComponent;
import com.fensaria.cloud.di.module.ActivityModule;
import com.fensaria.cloud.model.AppUpdateManager;
import com.fensaria.cloud.util.AppHelper;

import javax.inject.Inject;

/**
 * 关于我们：显示当前版本，手动检查更新
 */
public class AboutUsActivity extends SimpleActivity {

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.ll_check_update)
    LinearLayout mLlCheckUpdate;

    @Inject
    AppUpdateManager appUpdateManager;

    @Override
    protected void initPresenter() {
        // Builds the activity component from the app component and this activity, then fills the
        // @Inject fields of this activity.
        DaggerActivityComponent
                .builder()
                .setDependencies(App.getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        // Joins the fixed prefix with the version name that AppHelper reports.
        mTvVersion.setText("当前版本 V".concat(AppHelper.getVersionName()));
    }

    /**
     * Nothing is loaded here, because the version comes straight from the app.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // A manual check: shows the loading view, the failure hint and the "already latest" dialog.
        mLlCheckUpdate.setOnClickListener(v -> appUpdateManager.checkUpdate(false));
    }

    @Override
    protected String getTitleText() {
        return "关于我们";
    }
}
