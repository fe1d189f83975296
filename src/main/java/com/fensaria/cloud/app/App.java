/*
 * Application subclass that, on start, builds the dependency graph, installs the crash handler,
 * starts the support SDK and sets up Umeng analytics. It also offers static access to itself and
 * the graph, keeps the list of open activities so they can all be closed, and holds the current
 * user in memory. The static fields are set only in onCreate and setAppComponent, so getInstance
 * and getAppComponent return null until onCreate has run.
 */
package com.fensaria.cloud.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.fensaria.cloud.di.component.AppDependencies;
import com.fensaria.cloud.di.component.DaggerAppGraph;
import com.fensaria.cloud.di.module.AppModule;
import com.fensaria.cloud.model.bean.UserResp;
import com.fensaria.cloud.util.SobotUtils;
import com.fensaria.cloud.widget.CrashHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * ｜**全局Application：对象图、打开的Activity、当前用户**
 *
 */
public class App extends Application {
    private static App instance;
    /**
     * Rebuilt by SplashActivity when the server is switched; readers always take the current one.
     */
    private static AppDependencies appComponent;
    /**
     * Holds strong references, so an activity stays reachable until removeActivity is called for
     * it.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Held in memory only; UserSession keeps the JSON copy in preferences.
     */
    private UserResp user;

    public static App getInstance() {
        return instance;
    }

    public static AppDependencies getAppComponent() {
        return appComponent;
    }

    public static void setAppComponent(AppDependencies component) {
        appComponent = component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that anything started below that calls getInstance finds this object.
        instance = this;
        setAppComponent(DaggerAppGraph.builder().appModule(new AppModule(this)).build());
        CrashHandler.getInstance().init(this);
        SobotUtils.initSobot(this);
        // Pages are counted by SimpleActivity/SimpleFragment through onPageStart/onPageEnd.
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Automatic activity timing is off, so pages that do not report themselves are not
        // counted.
        MobclickAgent.openActivityDurationTrack(false);
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public void addActivity(Activity activity) {
        // There is no duplicate check, and ArrayList.remove drops only the first match, so an
        // activity added twice must be removed twice.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity, then ends the process.
     */
    public void exitApp() {
        // Walks a copy, so a finish that leads to removeActivity cannot change the list being
        // iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        // Kills the process right after asking each activity to finish, so their own teardown may
        // not get to run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Not getUser(): Context already has a getUser() that returns the UserHandle.
     */
    public UserResp getUserInfo() {
        return user;
    }

    public void setUser(UserResp user) {
        this.user = user;
    }
}
