/*
 * Base fragment. onAttach keeps the host, and onCreateView inflates getLayoutId. onViewCreated
 * binds views, creates the loading dialog and calls initViews, initListeners and initData in that
 * order before clearing the first-load flag. onDestroyView unbinds and clears subscriptions added
 * through addDisposable. Resume and pause report page events to the analytics agent.
 */
package com.fensaria.cloud.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensaria.cloud.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * BaseFragment {@link Fragment}
 */
public abstract class SimpleFragment extends Fragment implements BaseView {
    /**
     * protected  Activity
     */
    protected Activity activity;

    protected Context context;

    protected View rootView;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    /**
     * True only during the first onViewCreated, so init hooks can tell a first load from a rebuilt
     * view.
     */
    private boolean firstLoad = true;
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    @Override
    public void onAttach(Context context) {
        // The host Context must be an Activity for this cast; nothing here clears either field on
        // detach.
        activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding after super and before initViews makes bound fields ready in every init hook.
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = new LoadingDialog(getActivity());
        initViews();
        initListeners();
        // Unlike SimpleActivity, listeners are set before initData, so data loaded there finds
        // them in place.
        initData();
        firstLoad = false;
    }


    /**
     * get layoutId
     *
     * @return LayoutId
     */
    protected abstract int getLayoutId();

    /**
     * init Views
     */
    protected abstract void initViews();

    /**
     * init Data
     */
    protected abstract void initData();

    /**
     * init Listeners
     */
    protected abstract void initListeners();

    @Override
    public void showLoading() {
        if (isViewDestroyed())
            return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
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
        // Null only before onAttach. After that, only the host activity finishing counts, not
        // removal of this fragment.
        return activity == null || activity.isFinishing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view rather than the fragment, so work started for one view ends with
        // it.
        unbinder.unbind();
        clearDisposables();
    }

    @Override
    public void onResume() {
        super.onResume();
        // There is no shouldTrackPage switch here: each fragment reports page start and end.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }


    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * The result comes back to this fragment's onActivityResult.
     */
    public void openActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }
}
