/*
 * Shows the user's current contracts as a paged list with an empty view that leads to the main
 * screen. initViews sets up the list and PositionAdapter; initListeners wires load-more,
 * pull-to-refresh, item clicks and the CONTRACT_CHANGE event. initData fetches pages of 20 and
 * places them through RecyclerHelper.setPageData. pageNum is the shared cursor: load-more raises
 * it, refreshTrades resets it to 1, and a failed load-more lowers it again.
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
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.model.bean.TradeListResp;
import com.fensaria.cloud.model.enums.TradeStatus;
import com.fensaria.cloud.ui.activity.MainActivity;
import com.fensaria.cloud.ui.activity.TradeDetailsActivity;
import com.fensaria.cloud.ui.adapter.PositionAdapter;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.RecyclerHelper;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.EventBus;
import com.fensaria.cloud.widget.decoration.DividerItemDecoration2;

import java.util.List;

/**
 * 当前合约
 */

public class CurrentTradeFragment extends SimpleFragment {

  @BindView(R.id.rv_trade)
  RecyclerView mRvTrade;

  private PositionAdapter adapter;
  DataManager dataManager;
  private int pageNum = 1;

  @BindView(R.id.swipe)
  SwipeRefreshLayout mSwipe;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_current_trade;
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
    adapter = new PositionAdapter(getContext(), R.layout.item_trade_current);
    // Tapping the empty view opens MainActivity with selectTab 2 and also posts 2 on
    // MAIN_TAB_CHECK, so both routes name the same tab index.
    RecyclerHelper.setEmptyView(activity, adapter, (view) -> {
      openActivity(new Intent(activity, MainActivity.class).putExtra("selectTab", 2));
      EventBus.getInstance().post(2, "MAIN_TAB_CHECK");
    }, "当前没有操盘中的合约", "申请合约享受盈利翻番");
    mRvTrade.setAdapter(adapter);
  }

  @Override
  protected void initListeners() {
    adapter.setOnLoadMoreListener(() -> {
      // pageNum is raised before initData so the request asks for the next page. For example, with
      // pages 1 and 2 shown, the next request is page 3.
      pageNum = pageNum + 1;
      initData();
    });
    mSwipe.setOnRefreshListener(() -> {
      refreshTrades();
    });
    adapter.setOnItemClickListener((baseAdapter, view, position) -> {
      List<TradeBean> data = adapter.getData();
      // Only items whose status equals TradeStatus.TRADING open the detail screen. Any other
      // status shows a toast and stops there.
      if (data.get(position).getStatus() != TradeStatus.TRADING.getStatus()) {
        ToastUtils.showToast("合约申请中，请刷新后重试");
        return;
      }
      openActivity(new Intent(activity, TradeDetailsActivity.class)
          .putExtra("INTENT_TRADE_ID", data.get(position).getId()));
    });
    // Any CONTRACT_CHANGE value reloads from page 1, whatever number it carries.
    addDisposable(EventBus.getInstance().subscribe("CONTRACT_CHANGE",
        value -> {
          refreshTrades();
        }));
  }

  @Override
  protected void initData() {
    // The page size of 20 here must match the size passed to setPageData below. The answer is
    // placed as the page it was asked for, even if a refresh has reset pageNum since.
    int page = pageNum;
    addDisposable(dataManager
        .trade(page, 20)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new HttpSubscriber() {
          @Override
          public String hintMsg() {
            return "获取合约列表失败,请稍后重试";
          }

          @Override
          public void onSuccess(BaseResp resp) {
            onTradeListLoaded((TradeListResp) resp);
          }

          public void onTradeListLoaded(TradeListResp tradeList) {
            // Logs the row count held before the new page is placed.
            LogUtils.logError(adapter.getData().size() + " 集合长度");
            // Both success and failure stop the refresh spinner, so a pull-to-refresh ends after
            // either answer.
            RecyclerHelper.stopRefreshing(mSwipe);

            RecyclerHelper.setPageData(tradeList.getList(), adapter,
                page, 20);
          }

          @Override
          public void onFailure(String code, String message) {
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
    // Resetting to 1 before initData makes the request fetch the first page. Pull-to-refresh,
    // contract changes and becoming visible all come through here.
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
