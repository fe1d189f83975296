/*
 * Shows a paged list of capital-flow records, filtered by a capital type that newInstance stores
 * in the arguments. The base list fragment obtains its RecyclerView, refresh layout and adapter
 * through the overridden getters. initData starts loadData, which requests the base class's
 * current page and pageSize and hands each result back to the base class's onDataLoaded. Only
 * failures beyond the first page touch the adapter.
 */
package com.fensaria.cloud.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.base.BaseListFragment;
import com.fensaria.cloud.di.component.DaggerFragmentComponent;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.bean.BaseListBean;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.CapitalFlowBean;
import com.fensaria.cloud.ui.adapter.CapitalFlowAdapter;
import com.fensaria.cloud.util.RxSchedulers;

public class CapitalFlowFragment extends BaseListFragment<CapitalFlowBean> {

  @BindView(R.id.rv)
  RecyclerView mRv;
  @BindView(R.id.srl)
  SwipeRefreshLayout mSrl;

  public static CapitalFlowFragment newInstance(String capitalType) {
    CapitalFlowFragment capitalFlowFragment = new CapitalFlowFragment();
    Bundle args = new Bundle();
    // This key must match the one read in getCapitalType, or the type is lost and requests carry
    // null.
    args.putString("CAPITA_TYPE", capitalType);
    capitalFlowFragment.setArguments(args);
    return capitalFlowFragment;
  }

  @Override
  protected void injectComponent() {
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
  protected BaseListAdapter<CapitalFlowBean> createAdapter() {
    return new CapitalFlowAdapter(context, R.layout.item_integral_flow);
  }

  @Override
  protected void onAdapterReady() {
    mRv.setLayoutManager(new LinearLayoutManager(context));
    // Each call adds one more divider decoration to the same RecyclerView.
    mRv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
  }

  @Override
  protected void loadData() {
    // The request carries the current page, the page size, the capital type from the arguments and
    // a fixed 4. The subscription goes through addDisposable so it is tracked with the fragment's
    // other subscriptions.
    addDisposable(dataManager.getCapitalFlow(page, pageSize, getCapitalType(),4)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new HttpSubscriber(this) {
          @Override
          public void onSuccess(BaseResp resp) {
            // The response is cast to BaseListBean, so this endpoint must answer with that type or
            // a ClassCastException follows.
            onDataLoaded((BaseListBean) resp);
          }

          public void onDataLoaded(BaseListBean<CapitalFlowBean> dataList) {
            // The qualified call reaches the enclosing fragment's onDataLoaded. Without it, the
            // call would recurse into this same-named subscriber method.
            CapitalFlowFragment.this.onDataLoaded(dataList);
          }

          @Override
          public void onFailure(String code, String message) {
            // page did not move, so a failed load-more is asked for again.
            if (page > 1) {
              // A failure on page 1 leaves the adapter untouched, so only a load-more shows the
              // failed state.
              adapter.loadMoreFail();
            }
          }

          @Override
          public String hintMsg() {
            return null;
          }
        }));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.base_list_layout;
  }

  @Override
  protected void initData() {
    loadData();
  }

  private String getCapitalType() {
    if (getArguments() != null) {
      // Returns null when the fragment was built without arguments instead of through newInstance.
      // loadData then passes null as the capital type.
      return getArguments().getString("CAPITA_TYPE");
    }
    return null;
  }

  @Override
  protected View getEmptyView() {
    // No empty view is given to the base list, so an empty result shows just the empty
    // RecyclerView.
    return null;
  }


}
