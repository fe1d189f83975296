/*
 * Shows one of six paged lists for an account (today's or history executions, today's or history
 * entrusts, today's or history capital flows), chosen by the integer "type" extra. onCreate picks
 * the title, adapter and loader for that type, and reload later dispatches on the same value, so
 * both switches must list the same cases. Each loader sends the account, page and page size from
 * buildParams. The response handlers stop the refresh indicator and pass the rows to appendPage,
 * which merges them into the backing list and advances pageNumber. Pulling down restarts at page
 * 1; pulling up asks for the page after the last non-empty one.
 */
package com.torlador.library.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torlador.library.BaseActivity;
import com.torlador.library.R;
import com.torlador.library.adapter.CancelOrderAdapter;
import com.torlador.library.adapter.CapitalFlowAdapter;
import com.torlador.library.adapter.ExecutionOrderAdapter;
import com.torlador.library.bean.BaseListBean;
import com.torlador.library.bean.CapitalFlowBean;
import com.torlador.library.bean.EntrustOrderBean;
import com.torlador.library.bean.ExecutionOrderBean;
import com.torlador.library.bean.OrderResp;
import com.torlador.library.callback.ActivityFinishListener;
import com.torlador.library.util.LogUtil;
import com.torlador.library.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 账号委托、成交列表页面
 */
public class OrderListActivity extends BaseActivity {

    TextView backButton, titleView, statusTypeView, dateTypeView;

    /**
     * Created in BOTH mode in onCreate; appendPage narrows it to PULL_FROM_START when the last
     * page has been read, and a pull-down widens it again.
     */
    PullToRefreshListView listView;

    LinearLayout topTitleLayout;

    /**
     * The activity owns these backing lists and hands them to the adapters, so appendPage changes
     * them in place and then notifies the adapter. Only the list that matches orderType ever
     * receives rows.
     */
    private List<EntrustOrderBean> entrustOrders;

    private List<ExecutionOrderBean> executionOrders;

    private List<CapitalFlowBean> capitalFlows;

    private CancelOrderAdapter entrustAdapter;

    private ExecutionOrderAdapter executionAdapter;

    private CapitalFlowAdapter capitalAdapter;

    private String accountCode;

    /**
     * 分页请求时的页码
     */
    private int pageNumber;

    /**
     * 委托或者成交的类型
     */
    private int orderType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_list_layout);

        backButton = findViewById(R.id.tv_back);
        titleView = findViewById(R.id.tv_title);
        statusTypeView = findViewById(R.id.tv_status_type);
        dateTypeView = findViewById(R.id.tv_date_type);
        listView = findViewById(R.id.lv);
        topTitleLayout = findViewById(R.id.ll_top_title);

        // Both extras are read before the account check; "type" falls back to 1, today's
        // executions, when it is absent.
        accountCode = getIntent().getStringExtra("ACCOUNT_CODE");
        orderType = getIntent().getIntExtra("type", 1);

        // Without an account no request could be scoped, so the screen closes before any list,
        // adapter or listener is set up. The return keeps the rest of onCreate from running after
        // finish().
        if (TextUtils.isEmpty(accountCode)) {
            LogUtil.log("OrderListActivity",
                    "you must put account_code to this class");
            finish();
            return;
        }

        entrustOrders = new ArrayList<>();
        executionOrders = new ArrayList<>();
        capitalFlows = new ArrayList<>();
        // The first request asks for page 1. appendPage bumps this after each non-empty page, so
        // it always names the next page to fetch.
        pageNumber = 1;

        // BOTH enables pull-down refresh and pull-up loading of the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // A type outside 1 to 6 matches no case: no adapter is attached and nothing loads, and
        // reload later does nothing for it either.
        switch (orderType) {

            case 1: {
                // 当日成交
                titleView.setText("当日成交");
                dateTypeView.setText("成交时间");
                executionAdapter = new ExecutionOrderAdapter(executionOrders,
                        this);
                listView.setAdapter(executionAdapter);
                loadTodayExecutions();
                break;
            }

            case 2: {
                // 当日委托
                titleView.setText("当日委托");
                dateTypeView.setText("委托时间");
                entrustAdapter = new CancelOrderAdapter(entrustOrders, this,
                        1);
                listView.setAdapter(entrustAdapter);
                loadTodayEntrusts();
                break;
            }

            case 3: {
                // 历史成交
                titleView.setText("历史成交");
                dateTypeView.setText("成交时间");

                executionAdapter = new ExecutionOrderAdapter(executionOrders,
                        this);
                listView.setAdapter(executionAdapter);
                loadHistoryExecutions();
                break;
            }

            case 4: {
                // 历史委托
                titleView.setText("历史委托");
                dateTypeView.setText("委托时间");
                entrustAdapter = new CancelOrderAdapter(entrustOrders, this,
                        1);
                listView.setAdapter(entrustAdapter);
                loadHistoryEntrusts();
                break;
            }

            case 5: {
                // 当日资金流水
                titleView.setText("当日资金流水");
                // Types 5 and 6 hide topTitleLayout and set no date column title, unlike the four
                // order types.
                topTitleLayout.setVisibility(View.GONE);
                capitalAdapter = new CapitalFlowAdapter(capitalFlows, this);
                listView.setAdapter(capitalAdapter);
                loadTodayCapitalFlow();
                break;
            }

            case 6: {
                // 历史资金流水
                titleView.setText("历史资金流水");
                topTitleLayout.setVisibility(View.GONE);
                capitalAdapter = new CapitalFlowAdapter(capitalFlows, this);
                listView.setAdapter(capitalAdapter);
                loadHistoryCapitalFlow();
                break;
            }
        }

        backButton.setOnClickListener(new ActivityFinishListener(OrderListActivity.this));

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Going back to page 1 makes the next appendPage clear the old rows. Restoring
                // BOTH undoes a PULL_FROM_START left over from reaching the last page earlier.
                pageNumber = 1;
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                reload();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pageNumber is left alone here because it already points one past the last loaded
                // page. reload therefore fetches the next page.
                reload();
            }
        });

    }

    /**
     * Mirrors the switch in onCreate and re-issues the request for the current orderType with
     * whatever pageNumber holds at the moment.
     */
    private void reload() {

        switch (orderType) {

            case 1: {
                loadTodayExecutions();
                break;
            }

            case 2: {
                loadTodayEntrusts();
                break;
            }

            case 3: {
                loadHistoryExecutions();
                break;
            }

            case 4: {
                loadHistoryEntrusts();
                break;
            }

            case 5: {
                // 当日资金流水
                loadTodayCapitalFlow();
                break;
            }

            case 6: {
                // 历史资金流水
                loadHistoryCapitalFlow();
                break;
            }
        }

    }

    private void loadTodayExecutions() {

        // showLoading runs only for page 1. On later pages the list's own pull indicator is the
        // only progress shown, and finishRefresh clears both.
        if (pageNumber < 2) {
            showLoading();
        }

        // buildParams is evaluated here, so the request carries pageNumber as it stands when the
        // call is built, not when the reply arrives.
        Call<OrderResp<ExecutionOrderBean>> call = ApiClient.getInstance()
                .getApi().queryExecution(buildParams());

        call.enqueue(new retrofit2.Callback<OrderResp<ExecutionOrderBean>>() {

            @Override
            public void onResponse(Call<OrderResp<ExecutionOrderBean>> call, Response<OrderResp<ExecutionOrderBean>> response) {
                handleExecutionResponse(response);
            }

            @Override
            public void onFailure(Call<OrderResp<ExecutionOrderBean>> call, Throwable t) {
                // A network failure leaves pageNumber and the rows unchanged, so the next pull-up
                // asks for the same page again.
                finishRefresh();
            }
        });

        calls.add(call);
    }

    private void loadTodayEntrusts() {

        if (pageNumber < 2) {
            showLoading();
        }

        Call<OrderResp<EntrustOrderBean>> call = ApiClient.getInstance()
                .getApi().queryEntrust(buildParams());

        call.enqueue(new retrofit2.Callback<OrderResp<EntrustOrderBean>>() {

            @Override
            public void onResponse(Call<OrderResp<EntrustOrderBean>> call, Response<OrderResp<EntrustOrderBean>> response) {

                handleEntrustResponse(response);
            }

            @Override
            public void onFailure(Call<OrderResp<EntrustOrderBean>> call, Throwable t) {

                finishRefresh();
            }
        });

        calls.add(call);
    }

    private void loadHistoryExecutions() {

        if (pageNumber < 2) {
            showLoading();
        }
        // Follows loadTodayExecutions but calls the history endpoint. Today and history executions
        // share the same handler, list and adapter.
        Call<OrderResp<ExecutionOrderBean>> call = ApiClient.getInstance()
                .getApi().queryHistoryExecution(buildParams());

        call.enqueue(new retrofit2.Callback<OrderResp<ExecutionOrderBean>>() {

            @Override
            public void onResponse(Call<OrderResp<ExecutionOrderBean>> call, Response<OrderResp<ExecutionOrderBean>> response) {

                handleExecutionResponse(response);
            }

            @Override
            public void onFailure(Call<OrderResp<ExecutionOrderBean>> call, Throwable t) {

                finishRefresh();
            }
        });

        calls.add(call);
    }

    private void loadHistoryEntrusts() {

        if (pageNumber < 2) {
            showLoading();
        }
        Call<OrderResp<EntrustOrderBean>> call = ApiClient.getInstance()
                .getApi().queryHistoryEntrust(buildParams());

        call.enqueue(new retrofit2.Callback<OrderResp<EntrustOrderBean>>() {

            @Override
            public void onResponse(Call<OrderResp<EntrustOrderBean>> call, Response<OrderResp<EntrustOrderBean>> response) {
                handleEntrustResponse(response);
            }

            @Override
            public void onFailure(Call<OrderResp<EntrustOrderBean>> call, Throwable t) {
                finishRefresh();
            }
        });

        calls.add(call);
    }

    private void loadTodayCapitalFlow() {

        if (pageNumber < 2) {
            showLoading();
        }
        // The capital-flow endpoints return BaseListBean rather than OrderResp, but the reply is
        // handled the same way as the order lists.
        Call<BaseListBean<CapitalFlowBean>> call = ApiClient.getInstance()
                .getApi().queryCapitalFlow(buildParams());

        call.enqueue(new retrofit2.Callback<BaseListBean<CapitalFlowBean>>() {

            @Override
            public void onResponse(Call<BaseListBean<CapitalFlowBean>> call, Response<BaseListBean<CapitalFlowBean>> response) {
                handleCapitalFlowResponse(response);
            }

            @Override
            public void onFailure(Call<BaseListBean<CapitalFlowBean>> call, Throwable t) {

                finishRefresh();
            }
        });

        calls.add(call);
    }

    private void loadHistoryCapitalFlow() {

        if (pageNumber < 2) {
            showLoading();
        }
        Call<BaseListBean<CapitalFlowBean>> call = ApiClient.getInstance()
                .getApi().queryHistoryCapitalFlow(buildParams());

        call.enqueue(new retrofit2.Callback<BaseListBean<CapitalFlowBean>>() {

            @Override
            public void onResponse(Call<BaseListBean<CapitalFlowBean>> call, Response<BaseListBean<CapitalFlowBean>> response) {

                handleCapitalFlowResponse(response);
            }

            @Override
            public void onFailure(Call<BaseListBean<CapitalFlowBean>> call, Throwable t) {
                finishRefresh();
            }
        });

        calls.add(call);
    }

    /**
     * 处理资金流水返回对象
     * 
     * @param response
     */
    private void handleCapitalFlowResponse(Response<BaseListBean<CapitalFlowBean>> response) {
        // Runs before any check, so the pull indicator and loading view stop even when the HTTP
        // status is an error; such a reply is then dropped without a message.
        finishRefresh();

        if (!response.isSuccessful()) {
            return;
        }

        // A 2xx reply can still report a failure. In that case its resultMsg is shown, and the
        // rows and pageNumber stay as they were.
        if (!response.body().isSuccess()) {
            showMessage(response.body().getResultMsg());
        } else {
            appendPage(response.body().getList(), capitalFlows,
                    capitalAdapter, response.body().getPageCount());
        }
    }

    /**
     * 处理成交单返回对象
     * 
     * @param response
     */
    private void handleExecutionResponse(Response<OrderResp<ExecutionOrderBean>> response) {
        finishRefresh();

        if (!response.isSuccessful()) {
            return;
        }

        if (!response.body().isSuccess()) {
            showMessage(response.body().getResultMsg());
        } else {
            appendPage(response.body().getList(), executionOrders,
                    executionAdapter, response.body().getPageCount());
        }
    }

    /**
     * 处理委托单返回对象
     * 
     * @param response
     */
    private void handleEntrustResponse(Response<OrderResp<EntrustOrderBean>> response) {
        finishRefresh();

        if (!response.isSuccessful()) {
            return;
        }

        if (!response.body().isSuccess()) {
            showMessage(response.body().getResultMsg());
        } else {
            appendPage(response.body().getList(), entrustOrders,
                    entrustAdapter, response.body().getPageCount());
        }
    }

    /**
     * 处理分页
     * 
     * @param list
     * @param bigList
     * @param adapter
     * @param totalPages
     */
    private <T> void appendPage(List<T> list, List<T> bigList,
                                BaseAdapter adapter, int totalPages) {

        // Old rows are cleared when a first page arrives, empty or not. A refresh whose first page
        // fails leaves the previous rows on screen.
        if (pageNumber <= 1) {
            bigList.clear();
        }

        // A null or empty page advances no page.
        if (list != null && list.size() > 0) {

            // With totalPages 3, pages 1, 2 and 3 move pageNumber to 2, 3 and 4. Only after page 3
            // does 4 > 3 switch off pull-up. With totalPages 0 or 1, the first non-empty page
            // already switches it off.
            pageNumber++;

            if (pageNumber > totalPages) {
                // 没有更多数据了
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

            bigList.addAll(list);
        }

        // The adapter is notified even when nothing was added, so a first page that cleared the
        // list and brought no rows shows as an empty list.
        adapter.notifyDataSetChanged();
    }

    private Map<String, String> buildParams() {

        Map<String, String> params = new HashMap<>();

        // accountCode is non-empty here, because onCreate finishes before any loader can run
        // without it.
        params.put("account", accountCode);

        // The page goes out as a decimal string, for example "2" after the first page has loaded.
        // pageSize is fixed at 10 for every list type.
        params.put("page", pageNumber + "");

        params.put("pageSize", "10");

        return params;
    }

    /**
     * 完成刷新效果
     */
    private void finishRefresh() {

        if (listView != null) {
            listView.onRefreshComplete();
        }

        hideLoading();
    }
}
