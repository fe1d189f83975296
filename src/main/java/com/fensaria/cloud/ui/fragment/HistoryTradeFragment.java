/*
 * Shows the user's past contracts as a paged list of 20 rows per page, with pull-to-refresh and
 * load-more. pageNum is the shared cursor: load-more raises it, refreshTrades resets it to 1, and
 * a failed load-more lowers it again. Tapping a row opens TradeHistoryDetailActivity with that
 * trade's id. The list reloads from page 1 when the fragment becomes visible after its first load,
 * or when CONTRACT_CHANGE carries 11602.
 */
package com.fensaria.cloud.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.SimpleFragment;
import com.fensaria.cloud.di.component.DaggerFragmentComponent;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.HistoryTradeListResp;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.ui.activity.TradeHistoryDetailActivity;
import com.fensaria.cloud.ui.adapter.HistoryTradeListAdapter;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.RecyclerHelper;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.widget.EventBus;
import com.fensaria.cloud.widget.decoration.DividerItemDecoration2;

import java.util.List;

/**
 * 历史持仓
 */

public class HistoryTradeFragment extends SimpleFragment {

  @BindView(R.id.rv_trade)
  RecyclerView mRvTrade;

  private HistoryTradeListAdapter adapter;
  DataManager dataManager;
  private int pageNum = 1;

  @BindView(R.id.swipe)
  SwipeRefreshLayout mSwipe;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_history_trade;
  }

  @Override
  protected void initViews() {
    DaggerFragmentComponent.builder()
        .appComponent(App.getAppComponent())
        .build()
        .inject(this);
    mRvTrade.setLayoutManager(new LinearLayoutManager(activity));
    mRvTrade.addItemDecoration(new DividerItemDecoration2(activity,
        0,
        AppHelper.dpToPx(10.0F), AppHelper.getColor(R.color.bgBase)));
    adapter = new HistoryTradeListAdapter(activity, R.layout.item_trade_current);
    mRvTrade.setAdapter(adapter);
  }

  @Override
  protected void initListeners() {
    adapter.setOnLoadMoreListener(() -> {
      // pageNum is raised before initData so the request asks for the next page.
      pageNum = pageNum + 1;
      initData();
    });
    adapter.setOnItemClickListener((baseAdapter, view, position) -> {
      List<TradeBean> data = adapter.getData();
      // Every row opens the detail screen, whatever its status, and passes its id as
      // INTENT_TRADE_ID.
      openActivity(new Intent(activity, TradeHistoryDetailActivity.class)
          .putExtra("INTENT_TRADE_ID", data.get(position).getId()));
    });
    mSwipe.setOnRefreshListener(() -> {
      refreshTrades();
    });
    // Only the value 11602 triggers a reload; other values are ignored. The parameter is typed
    // Integer, so the event value must be one and is unboxed for the comparison.
    addDisposable(EventBus.getInstance().subscribe("CONTRACT_CHANGE", (Integer value) -> {
      if (value == 11602) {
        refreshTrades();
      }
    }));
  }

  @Override
  protected void initData() {
    addDisposable(dataManager
        .tradeHistorical(pageNum, 20)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new HttpSubscriber() {
          @Override
          public String hintMsg() {
            return "获取合约列表失败,请稍后重试";
          }

          @Override
          public void onSuccess(BaseResp resp) {
            onHistoryLoaded((HistoryTradeListResp) resp);
          }

          public void onHistoryLoaded(HistoryTradeListResp historyTradeList) {
            RecyclerHelper.stopRefreshing(mSwipe);
            // pageNum is read when the answer arrives, not when the request was sent. For example,
            // a refresh made meanwhile sets it to 1, and this page is placed as page 1.
            RecyclerHelper.setPageData(historyTradeList.getList(), adapter, pageNum, 20);
          }

          @Override
          public void onFailure(String code, String message) {
            // Both success and failure stop the refresh spinner.
            RecyclerHelper.stopRefreshing(mSwipe);
            // A failed load-more gives its page back, so the next one asks for it again.
            if (pageNum > 1) {
              pageNum--;
              adapter.loadMoreFail();
            }
          }
        }));
  }

  private void refreshTrades() {
    // Resetting to 1 before initData makes the request fetch the first page.
    pageNum = 1;
    initData();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Skipped while isFirstLoad is true, so only later returns to view reload the list.
    if (isVisibleToUser && !isFirstLoad()) {
      refreshTrades();
    }
  }
}
