/*
 * Shows the launch screen and chooses where the app goes next. In release builds a one-second
 * timer starts the update check. In debug builds a panel lets the user pick the release or a test
 * server, clear the session, or enter a host, and picking a server rebuilds the app component
 * before checking. The update manager reports back through onRetry and onDismiss, and onRetry
 * sends the user to the next screen based on UserSession state.
 */
package com.fensaria.cloud.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.callback.RetryListener;
import com.fensaria.cloud.di.component.DaggerAppGraph;
import com.fensaria.cloud.di.module.AppModule;
import com.fensaria.cloud.di.module.NetworkModule;
import com.fensaria.cloud.model.AppUpdateManager;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.UserSession;
import com.fensaria.cloud.util.ToastUtils;


import java.util.concurrent.TimeUnit;

public class SplashActivity extends SimpleActivity implements View.OnClickListener, RetryListener {

    @BindView(R.id.iv_splash)
    ImageView mIvSplash;
    @BindView(R.id.bt_clear)
    Button mBtClear;
    @BindView(R.id.bt_formal)
    Button mBtFormal;
    @BindView(R.id.bt_test)
    Button mBtTest;
    @BindView(R.id.ll_change_environment)
    LinearLayout mLlChangeEnvironment;
    @BindView(R.id.fl_root)
    FrameLayout mFlRoot;
    @BindView(R.id.et_input_ip)
    EditText mEtInputIp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean useToolbar() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initViews() {
        // The environment panel and its click handlers exist only in debug mode, so release builds
        // never reach onClick.
        if (AppHelper.isDebugMode()) {
            mLlChangeEnvironment.setVisibility(View.VISIBLE);
            mBtFormal.setOnClickListener(this);
            mBtTest.setOnClickListener(this);
            mBtClear.setOnClickListener(this);
        } else {
            mLlChangeEnvironment.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        if (!AppHelper.isDebugMode()) {
            // Both completion and error of the timer start the update check, so it always runs
            // once. The disposable is registered through addDisposable.
            addDisposable(io.reactivex.Flowable.timer(1L, TimeUnit.SECONDS)
                    .doOnComplete(this::checkAppUpdate)
                    .doOnError((throwable) -> {
                        checkAppUpdate();
                    }).subscribe());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_formal:
                // The session is cleared only when the run type actually changes, so pressing
                // release twice keeps the login.
                if (!UserSession.getRunningType().equals("RELEASE")) {
                    AppHelper.clearUserSession();
                    UserSession.setRunningType("RELEASE");
                }
                break;
            case R.id.bt_test:
                // An empty entry falls back to the built-in default host; isEmpty records whether
                // the user typed anything.
                String ip = mEtInputIp.getText().toString().trim();
                boolean isEmpty = TextUtils.isEmpty(ip);
                if (TextUtils.isEmpty(ip)) ip = "192.168.1.74";
                // Reconfiguration is skipped only when already in DEBUG, the field is empty and
                // the current host is already the default. Any typed host, even the current one,
                // clears the session and sets the host again.
                if (!UserSession.getRunningType().equals("DEBUG")
                        || !(isEmpty && "192.168.1.74".equals(ServerUrls.serverHost))) {
                    LogUtils.logError("test");

                    String host;
                    if (isEmpty) {
                        host = "192.168.1.74";
                    } else {
                        host = ip;
                    }
                    AppHelper.clearUserSession();
                    UserSession.setRunningType("DEBUG");

                    ServerUrls.getInstance().setServerHost(host);
                }
                break;
            case R.id.bt_clear:
                AppHelper.clearUserSession();
                ToastUtils.showToast("清除成功");
                break;
        }
        // Clearing only wipes the session; both server buttons rebuild services even when nothing
        // changed.
        if (v.getId() != R.id.bt_clear) {
            initServices();
        }
    }

    /**
     * The graph is rebuilt with new modules after the environment choice, so the update check
     * below uses the new component's data manager.
     */
    private void initServices() {
        App.setAppComponent(DaggerAppGraph.builder()
                .appModule(new AppModule(App.getInstance()))
                .networkModule(new NetworkModule())
                .build());
        // The loading view stays until the update manager calls onRetry or onDismiss.
        showLoading();
        checkAppUpdate();
    }

    /**
     * Listener callback from AppUpdateManager; the only path here that leaves the splash screen.
     */
    @Override
    public void onRetry() {
        hideLoading();
        navigateToNextPage();
    }

    @Override
    public void onDismiss() {
        hideLoading();
    }

    /**
     * A new manager is created on every check and takes its data manager from the current app
     * component, so initServices must replace the component first.
     */
    private void checkAppUpdate() {
        AppUpdateManager manager = new AppUpdateManager(this, App.getAppComponent().dataManager());
        manager.setDownloadListener(this);
        manager.checkUpdate(true);
    }

    /**
     * Checks run in a fixed order: user level above 3, then first boot, then login state. Each
     * branch finishes this activity so it leaves the back stack. For example, a logged-in user on
     * first boot still sees the guide first.
     */
    private void navigateToNextPage() {
        if (UserSession.getUserLevel() > 3) {
            openActivity(CurrencyCalculatorActivity.class);
            finish();
            return;
        }
        if (UserSession.isFirstBoot()) {
            openActivity(GuideActivity.class);
            // The first-boot flag is cleared only when the guide opens, so later launches skip it.
            UserSession.setFirstBoot(false);
            finish();
            return;
        }
        if (!UserSession.isLoggedIn()) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        openActivity(MainActivity.class);
        finish();
    }
}
