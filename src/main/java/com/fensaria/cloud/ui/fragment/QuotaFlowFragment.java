/*
 * Shows a paged quota flow list for the current experience activity. Before any page can load, it
 * fetches the "experience" product list and takes the activity id of its first entry. loadData
 * then requests pages for that id through the base list fragment's page and pageSize. The results
 * go to onDataLoaded. When loadData runs without an id, it performs that lookup first. The lookup
 * calls loadData back only when an id was found, so the two methods cannot loop.
 */
package com.fensaria.cloud.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.di.component.DaggerFragmentComponent;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.base.BaseListFragment;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.bean.BaseListBean;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.ExperienceProductBean;
import com.fensaria.cloud.model.bean.ExperienceProductListResp;
import com.fensaria.cloud.model.bean.QuotaFlowBean;
import com.fensaria.cloud.ui.adapter.QuotaFlowAdapter;

/**
 * 额度流水
 */
public class QuotaFlowFragment extends BaseListFragment<QuotaFlowBean> {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;

    /**
     * Null until an experience list returns a first entry with a non-empty activity id. Once set,
     * refreshes and further pages skip the lookup.
     */
    private String activityId;

    @Override
    protected void injectComponent() {
        // Builds the fragment component from the application component and injects this fragment,
        // which supplies dataManager.
        DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRv;
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return mSrl;
    }

    @Override
    protected BaseListAdapter<QuotaFlowBean> createAdapter() {
        // Rows use the item_integral_flow layout.
        return new QuotaFlowAdapter(context, R.layout.item_integral_flow);
    }

    @Override
    protected void onAdapterReady() {
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected View getEmptyView() {
        // Returning null means no empty view is supplied to the base list fragment.
        return null;
    }

    @Override
    protected void loadData() {

        // Without an id no quota request can be made, so the lookup runs instead and calls back
        // into this method when it succeeds.
        if (TextUtils.isEmpty(activityId)) {
            // 没有拿到目前的试用产品活动 ID
            fetchExperienceActivity();
            return;
        }

        // page and pageSize come from the base list fragment, which advances them between
        // load-more calls.
        addDisposable(dataManager.getQuotas(activityId, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResp baseResp) {
                        // The response is cast unchecked to a page of QuotaFlowBean and passed to
                        // onDataLoaded as is.
                        handleResult((BaseListBean<QuotaFlowBean>) baseResp);
                    }

                    public void handleResult(BaseListBean<QuotaFlowBean> result) {
                        onDataLoaded(result);
                    }

                    @Override
                    public String hintMsg() {
                        // A null hint is returned from both requests in this fragment.
                        return null;
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // page did not move, so a failed load-more is asked for again.
                        if (page > 1) {
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }

    @Override
    protected void initData() {
        // The first load always starts with the activity lookup, even if activityId was already
        // set.
        fetchExperienceActivity();
    }

    private void fetchExperienceActivity() {
        // The lookup's failure handler does nothing, so a failed lookup leaves activityId
        // unchanged and loads no page.
        showLoading();
        addDisposable(dataManager.getExperienceList("experience")
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResp experienceProductListResp) {
                        handleResult((ExperienceProductListResp) experienceProductListResp);
                    }

                    public void handleResult(ExperienceProductListResp experienceProductListResp) {
                        handleExperienceResult(experienceProductListResp);
                    }

                    @Override
                    public String hintMsg() {
                        return null;
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                }));
    }

    private void handleExperienceResult(ExperienceProductListResp experienceProductListResp) {

        // A null response, an empty list or a null first entry ends the lookup quietly with no
        // page loaded.
        if (experienceProductListResp == null) return;

        if (ListUtils.isListEmpty(experienceProductListResp.getList()))
            return;

        // Only the first experience entry is used, even when the list holds more.
        ExperienceProductBean bean = experienceProductListResp.getList().get(0);

        if (bean == null) return;

        activityId = bean.getActivityId();

        // Only a non-empty id triggers loadData, which keeps an empty id from starting another
        // lookup.
        if (!TextUtils.isEmpty(activityId)) {
            // 拿到了 试用产品 ID
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_layout;
    }
}
