/*
 * Base activity shared by the screens. onCreate lays out the content inside a common toolbar frame
 * unless useToolbar returns false. It binds views, creates the loading dialog, colours the status
 * bar and registers with App. Then it calls initPresenter, initViews, initData and initListeners
 * in that order. onDestroy unbinds, dismisses the dialog, clears subscriptions added through
 * addDisposable and unregisters. Resume and pause are reported to the analytics agent.
 */
package com.fensaria.cloud.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.util.StatusBarUtils;
import com.fensaria.cloud.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * BaseActivity {@link AppCompatActivity}
 */
public abstract class SimpleActivity extends AppCompatActivity implements BaseView {
    /**
     * protected  Activity
     */
    protected Activity activity;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    /**
     * Created by the first addDisposable and cleared in onDestroy, so tracked work ends with the
     * activity.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    /**
     * Set only by initToolbar, so it stays null when useToolbar returns false.
     */
    private TextView titleView;

    /**
     * 获取布局
     *
     * @return LayoutId
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化监听
     */
    protected abstract void initListeners();

    /**
     * M V P
     * MVP--Presenter这一层的设计，是为了将网络请求逻辑等放到这一层
     */
    protected void initPresenter() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before ButterKnife.bind looks up the views.
        setContentLayout(getLayoutId());
        unbinder = ButterKnife.bind(this);
        activity = this;
        loadingDialog = new LoadingDialog(this);
        initStatusBar();
        App.getInstance().addActivity(this);
        // Runs before initViews, so a BaseActivity subclass has its presenter injected and
        // attached when its views are set up.
        initPresenter();
        initViews();
        initData();
        initListeners();
    }

    private void setContentLayout(@LayoutRes int layoutId) {
        if (useToolbar()) {
            // activity_base supplies the toolbar, and the screen's own layout goes into its
            // fl_content frame.
            View root = getLayoutInflater().inflate(R.layout.activity_base, null);
            root.setFitsSystemWindows(true);
            initToolbar(root);
            FrameLayout flContent = root.findViewById(R.id.fl_content);
            getLayoutInflater().inflate(layoutId, flContent);
            setContentView(root);
        } else {
            setContentView(layoutId);
        }
    }

    private void initToolbar(View root) {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        titleView = root.findViewById(R.id.tv_title);
        // getTitleText runs during onCreate, before initViews, so it can't rely on state that
        // initViews sets.
        setTitleText(getTitleText());

        setupToolbar(toolbar);
    }

    /**
     * Default: the ic_back icon, whose tap finishes the activity; override to change or drop it.
     */
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Empty titles are ignored. Call this only when useToolbar is true, since titleView is set by
     * initToolbar alone.
     */
    protected void setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;
        // Not hideLoading, which skips the dialog once the activity is finishing.
        loadingDialog.dismiss();
        clearDisposables();
        App.getInstance().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sessions are reported on every resume. Page events use the class's simple name, so
        // classes sharing that name share an entry.
        MobclickAgent.onResume(this);
        if (shouldTrackPage())
            MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (shouldTrackPage())
            MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void showLoading() {
        // Skipped once finishing; the dialog is recreated if missing.
        if (isViewDestroyed())
            return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (isViewDestroyed())
            return;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void clearDisposables() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public boolean isViewDestroyed() {
        // Only finishing counts: a stopped or background activity still reports live.
        return isFinishing();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void openActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * Override to colour the status bar differently.
     */
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, Color.DKGRAY, Color.TRANSPARENT);
    }

    public boolean useToolbar() {
        // Returning false drops the toolbar frame, so setTitleText must not be called and
        // updateTitle does nothing.
        return true;
    }

    protected abstract String getTitleText();

    protected boolean shouldTrackPage() {
        // Gates page events only; session reporting in onResume and onPause still runs.
        return true;
    }

}
