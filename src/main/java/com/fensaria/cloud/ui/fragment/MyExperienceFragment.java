/*
 * Shows a paged list of the user's experience trades, filtered by the trade type passed to
 * newInstance. Every load goes through loadTrades, which requests the current pageNum with a page
 * size of 20 and hands the result to RecyclerHelper.setPageData. Pull-to-refresh, later visits and
 * two event-bus events reset pageNum to 1 before loading. Load-more increments pageNum, and a
 * failed load-more decrements it again. Tapping a trading or ended item opens the matching detail
 * screen.
 */
package com.fensaria.cloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.fensaria.cloud.model.bean.ExperienceTradeListResp;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.model.enums.TradeStatus;
import com.fensaria.cloud.ui.activity.ExperienceContractDetailActivity;
import com.fensaria.cloud.ui.activity.HistoryExperienceContractDetailActivity;
import com.fensaria.cloud.ui.adapter.TradeListAdapter;
import com.fensaria.cloud.util.RecyclerHelper;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.widget.EventBus;
import com.fensaria.cloud.widget.decoration.PositionSpaceDecoration;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * <p> 我的体验
 */

public class MyExperienceFragment extends SimpleFragment {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;

    private TradeListAdapter adapter;
    /**
     * Pages start at 1; refresh, revisits and reload events reset to 1, and load-more increments.
     */
    private int pageNum = 1;
    /**
     * Read from the TRADE_TYPE argument and left at 0 when there are no arguments. It filters the
     * server query, and only type 0 gets the empty view.
     */
    private int tradeType = 0;

    @Inject
    DataManager dataManager;

    /**
     * The type travels in the fragment arguments, which Android keeps when it re-creates the
     * fragment.
     */
    public static MyExperienceFragment newInstance(int type) {
        MyExperienceFragment fragment = new MyExperienceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TRADE_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_layout;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            tradeType = getArguments().getInt("TRADE_TYPE");
        }

        // loadTrades calls dataManager, so the injection has to happen before the first load.
        DaggerFragmentComponent.builder().appComponent(App.getAppComponent()).build().inject(this);

        // Starts with an empty list; RecyclerHelper.setPageData fills in each page as it arrives.
        adapter = new TradeListAdapter(getContext(), R.layout.item_trade_experience, new ArrayList<>());
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.addItemDecoration(new PositionSpaceDecoration(10.0F));
        mRv.setAdapter(adapter);

        if (tradeType == 0) {
            // The empty view's button posts 0 on TAG_SELECT_EXPERIENCE_TAB; this fragment itself
            // does nothing else with the click.
            RecyclerHelper.setEmptyView(activity, adapter, v -> EventBus.getInstance().post(0, "TAG_SELECT_EXPERIENCE_TAB"),
                    "当前没有操盘中的合约", "参加体验享受盈利翻番");
        }

        addDisposable(EventBus.getInstance().subscribe("CONTRACT_CHANGE", (Integer type) -> {
            // 合约状态发生变更，主动刷新
            if (type == 11602) {
                // Only type 11602 reaches here, and the reload starts again at page 1.
                pageNum = 1;
                loadTrades();
            }
        }));
    }

    @Override
    protected void initListeners() {
        mSrl.setOnRefreshListener(() -> {
            pageNum = 1;
            loadTrades();
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            TradeBean tradeBean = (TradeBean) adapter.getItem(position);
            if (tradeBean == null) {
                return;
            }
            // Items whose status is neither TRADING nor END open nothing.
            if (tradeBean.getStatus() == TradeStatus.TRADING.getStatus()) {
                openActivity(new Intent(getActivity(), ExperienceContractDetailActivity.class)
                        .putExtra("INTENT_TRADE_BEAN", tradeBean));
            } else if (tradeBean.getStatus() == TradeStatus.END.getStatus()) {
                openActivity(new Intent(getActivity(), HistoryExperienceContractDetailActivity.class)
                        .putExtra("INTENT_TRADE_BEAN", tradeBean));
            }
        });

        addDisposable(EventBus.getInstance().subscribe("TAG_CREATE_EXPERIENCE_SUCCESS", (Integer createSuccess) -> {
            if (createSuccess == 1) {
                // As with CONTRACT_CHANGE, this reloads from page 1.
                pageNum = 1;
                loadTrades();
            }
        }));

        // pageNum moves forward before the request is sent, and onFailure in loadTrades undoes the
        // step.
        adapter.setOnLoadMoreListener(() -> {
            pageNum++;
            loadTrades();
        });
    }

    @Override
    protected void initData() {
        loadTrades();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mSrl != null) {
            mSrl.setRefreshing(false);
        }
    }

    /**
     * 获取交易列表
     */
    private void loadTrades() {
        // The page size 20 is also passed to setPageData, so the two values have to stay in step.
        addDisposable(dataManager.getExperienceTrades("experience", tradeType, pageNum, 20)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        showTrades((ExperienceTradeListResp) resp);
                    }

                    public void showTrades(ExperienceTradeListResp resp) {
                        // pageNum is read when the response arrives, not when the request was
                        // sent, so a reset to 1 in between changes the value passed here.
                        RecyclerHelper.setPageData(resp.getList(), adapter, pageNum, 20);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (pageNum > 1) {
                            pageNum--;
                            // Only load-more failures get here; onFailure does nothing for page 1.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Later visits reload from page 1; the first load is left to initData.
        if (isVisibleToUser && !isFirstLoad()) {
            pageNum = 1;
            loadTrades();
        }
    }

}
