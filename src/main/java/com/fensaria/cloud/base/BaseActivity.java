/*
 * Adds a presenter to SimpleActivity's setup. During onCreate, initPresenter runs before
 * initViews. It lets the subclass inject its dependencies and then attaches the activity as the
 * presenter's view, and onDestroy detaches it again. The injection component joins the
 * application-wide component with a module built for this activity.
 */
package com.fensaria.cloud.base;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.di.component.ActivityComponent;
import com.fensaria.cloud.di.component.DaggerActivityComponent;
import com.fensaria.cloud.di.module.ActivityModule;

/**
 * BaseActivity
 */
public abstract class BaseActivity<T extends BasePresenterContract> extends SimpleActivity {

    protected T presenter;

    /**
     * M V P
     * MVP--Presenter这一层的设计，是为了将网络请求逻辑等放到这一层
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        // If injectComponent leaves presenter null, no view is attached and onDestroy skips the
        // detach.
        injectComponent();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * Inject component
     */
    protected abstract void injectComponent();

    /**
     * build Activity Component
     *
     * @return ActivityComponent
     */
    protected ActivityComponent buildComponent() {
        return DaggerActivityComponent.builder().setDependencies(App.getAppComponent()).setActivityModule(getActivityModule()).build();
    }

    /**
     * get Activity Module
     *
     * @return ActivityModule
     */

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

}
