/*
 * Lists an account's orders that have not yet been executed and lets the user cancel one.
 * onCreateView builds the list, tells the host to refresh and starts loadOrders; pulling down
 * reloads the list. Tapping rows keeps at most one order in selectedOrder, and the cancel button
 * sends that order's id through cancelOrder. The host activity must implement ActionListener,
 * because onAttach casts it to that type.
 */
package com.torlador.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torlador.library.MyFragment;
import com.torlador.library.R;
import com.torlador.library.adapter.CancelOrderAdapter;
import com.torlador.library.bean.BaseResp;
import com.torlador.library.bean.EntrustOrderBean;
import com.torlador.library.bean.OrderResp;
import com.torlador.library.callback.ActionListener;
import com.torlador.library.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelOrderFragment extends MyFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    Button cancelButton;
    PullToRefreshListView listView;
    private ActionListener listener;

    private String accountCode;

    /**
     * The adapter is built on this same list, so each load clears and refills it rather than
     * assigning a new one.
     */
    private List<EntrustOrderBean> orders;
    private CancelOrderAdapter adapter;
    /**
     * The single order marked as selected, or null; the cancel button needs it to be non-null.
     */
    private EntrustOrderBean selectedOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.cancle_order_layout, container, false);
        cancelButton = root.findViewById(R.id.bt_cancle_order);
        listView = root.findViewById(R.id.lv);

        // The fragment must be given arguments holding ACCOUNT_CODE, because every request here
        // sends it.
        accountCode = getArguments().getString("ACCOUNT_CODE");

        orders = new ArrayList<>();
        adapter = new CancelOrderAdapter(orders,getContext());

        // Only pull-from-top is enabled, and it reloads the orders.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadOrders();
            }
        });

        cancelButton.setOnClickListener(this);

        // The host is told to refresh each time this view is created, before the first load
        // starts.
        notifyRefresh();
        loadOrders();

        return root;
    }

    private void loadOrders(){
        showLoading();
        Map<String,String> params = new HashMap<>();
        params.put("account",accountCode);
        // Asks for page 1 with a page size of 1000, so up to 1000 orders arrive in one answer.
        params.put("page","1");
        params.put("pageSize","1000");
        Call<OrderResp<EntrustOrderBean>> call = ApiClient.getInstance().getApi().queryNoneExecution(params);
        call.enqueue(new Callback<OrderResp<EntrustOrderBean>>() {
            @Override
            public void onResponse(Call<OrderResp<EntrustOrderBean>> call, Response<OrderResp<EntrustOrderBean>> response) {
                // The refresh spinner and the loading indicator are stopped before any check, so
                // an HTTP error or a server-side failure does not leave them showing.
                listView.onRefreshComplete();
                hideLoading();
                if(!response.isSuccessful())return;
                if(!response.body().isSuccess()){
                    showToast(response.body().getResultMsg());
                }else {
                    // The answer replaces the rows and the selection; a null or empty result
                    // leaves an empty list.
                    selectedOrder = null;
                    orders.clear();
                    if(response.body().getList() != null && response.body().getList().size() > 0){
                        orders.addAll(response.body().getList());
                    }

                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<OrderResp<EntrustOrderBean>> call, Throwable t) {
                if(listView!= null) listView.onRefreshComplete();
                hideLoading();
            }
        });

        // The call is kept in the inherited requests list.
        requests.add(call);
    }

    private void cancelOrder(String pcId){
        showLoading();
        Call<BaseResp> call = ApiClient.getInstance().getApi().cancelOrder(accountCode,pcId);
        call.enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                hideLoading();
                if(!response.isSuccessful()){
                    showToast("撤单失败");
                }else {
                    if(!response.body().isSuccess()){
                        showToast(response.body().getResultMsg());
                    }else {
                        // On success the host is asked to refresh, but this list is not reloaded
                        // here; the message tells the user to refresh later.
                        notifyRefresh();
                        showToast("撤单已提交，请稍候刷新查看");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                hideLoading();
                showToast("撤单失败");
            }
        });

        requests.add(call);
    }

    private void notifyRefresh(){
        if(listener != null){
            listener.refresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException if the host does not implement ActionListener.
        listener = (ActionListener) context;
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taken from the inner ListView, whose positions include any header rows of the
        // pull-to-refresh list.
        EntrustOrderBean order = (EntrustOrderBean) listView.getRefreshableView().getItemAtPosition(position);
        // Tapping the selected row clears the selection; tapping another row first unmarks every
        // row, so at most one stays selected. Example: with A selected, tapping B unmarks A, marks
        // B and sets selectedOrder to B.
        if(order.isSelected()){
            order.setSelected(false);
            selectedOrder = null;
        }else {
            for (EntrustOrderBean each :orders){
                each.setSelected(false);
            }

            order.setSelected(true);
            selectedOrder = order;
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Without a selection, only a prompt is shown and nothing is sent.
        if(selectedOrder == null){
            showToast("请先选择");
            return;
        }

        cancelOrder(selectedOrder.getPcId());
    }
}
