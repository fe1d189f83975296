/*
 * Shows today's limit-buy stocks as a two-column grid with pull-to-refresh and paged load-more.
 * pageNo holds the page to fetch. The refresh listener resets it to 1 and the load-more listener
 * increments it, and both then call initListeners, which requests that page from dataManager. A
 * successful response stops the refresh spinner and hands the list to RecyclerHelper.setPageData
 * with pageNo and pageSize; a failure stops the spinner and undoes a load-more increment.
 * dataManager is filled by the Dagger component built in initPresenter, so no request can run
 * before that injection.
 */
package com.fensaria.cloud.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.di.component.DaggerActivityComponent;
import com.fensaria.cloud.di.module.ActivityModule;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.LimitStockResp;
import com.fensaria.cloud.util.RecyclerHelper;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.widget.decoration.DividerItemDecoration2;

import javax.inject.Inject;

/**
 * 今日限买股
 */

public class LimitStockActivity extends SimpleActivity {
    /**
     * Pages are numbered from 1, and each request asks for pageSize items.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    @BindView(R.id.rv_limit)
    RecyclerView mRvLimit;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @Inject
    DataManager dataManager;
    private BaseListAdapter<LimitStockResp.ListBean> limitStockAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_limit_stock;
    }

    @Override
    protected void initPresenter() {
        // The component is built by hand from this activity's module and the app component, then
        // injects dataManager for the requests below.
        DaggerActivityComponent.builder()
                .setActivityModule(new ActivityModule(this))
                .setDependencies(App.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {

        mRvLimit.setLayoutManager(new GridLayoutManager(this, 2));
        mRvLimit.addItemDecoration(new DividerItemDecoration2(this, 0));
        limitStockAdapter = new BaseListAdapter<LimitStockResp.ListBean>(activity, R.layout.item_limit_stock) {
            @Override
            protected void convert(BaseViewHolder helper, LimitStockResp.ListBean item) {
                helper.setText(R.id.tv_name, StringUtils.orEmpty(item.getStkNm()));
                helper.setText(R.id.tv_code, StringUtils.orEmpty(item.getStkCd()));

            }
        };
        mRvLimit.setAdapter(limitStockAdapter);
    }

    @Override
    protected void initData() {
        limitStockAdapter.setOnLoadMoreListener(() -> {
            pageNo++;
            initListeners();
        });
        mSrlRefresh.setOnRefreshListener(() -> {
            pageNo = 1;
            initListeners();
        });

    }

    @Override
    protected void initListeners() {
        showLoading();
        // The subscription is registered through addDisposable, and the request runs on the
        // schedulers set by RxSchedulers.applySchedulers.
        addDisposable(dataManager.stockLimits(pageNo, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber(LimitStockActivity.this) {
                    @Override
                    public void onSuccess(BaseResp resp) {

                        // The base response is cast to LimitStockResp, and setPageData receives
                        // pageNo as it stands when the response arrives.
                        showLimitStocks((LimitStockResp)resp);
                    }

                    public void showLimitStocks(LimitStockResp resp) {
                        RecyclerHelper.stopRefreshing(mSrlRefresh);
                        RecyclerHelper.setPageData(resp.getList(), limitStockAdapter, pageNo, pageSize);
                    }

                    @Override
                    public String hintMsg() {
                        return "获取限买股失败,请稍后重试";
                    }


                    @Override
                    public void onFailure(String code, String msg) {
                        // The spinner is stopped on every failure. A failed first-page load or
                        // refresh leaves pageNo at 1, while a failed load-more from page 2 to 3
                        // sets it back to 2.
                        RecyclerHelper.stopRefreshing(mSrlRefresh);
                        // A failed load more gives its page back, so the next one asks for it again.
                        if (pageNo > 1) {
                            pageNo--;
                            limitStockAdapter.loadMoreFail();
                        }
                    }
                }));


    }

    @Override
    protected String getTitleText() {
        return "今日限买股";
    }


}
