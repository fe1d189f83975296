package com.fensaria.cloud.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.di.component.DaggerFragmentComponent;
import com.fensaria.cloud.di.component.FragmentComponent;

public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment {

    protected T presenter;

    /**
     * build Fragment Component
     */
    protected FragmentComponent buildComponent() {
        return DaggerFragmentComponent.builder().appComponent(App.getAppComponent()).build();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This runs before super.onViewCreated, which does the ButterKnife binding and initViews.
        // Bound view fields are therefore still unset inside injectComponent.
        injectComponent();
        // A presenter injected after this point is never attached.
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The presenter drops the view before the parent releases the bindings and clears
        // disposables.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    /**
     * Called before the presenter is attached
     */
    protected abstract void injectComponent();
}
