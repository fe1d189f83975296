/*
 * Shows an account's holdings with a summary of its assets above them. onCreateView loads the
 * asset summary only when the device is online, hiding the summary panel otherwise, and always
 * loads the holdings list; pulling down repeats the same two loads. Both loads use the
 * ACCOUNT_CODE argument. The host activity must implement ActionListener, and it is told to
 * refresh each time the view is created.
 */
package com.torlador.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torlador.library.MyFragment;
import com.torlador.library.R;
import com.torlador.library.adapter.SharesAdapter;
import com.torlador.library.bean.AssetsBean;
import com.torlador.library.bean.SharesBean;
import com.torlador.library.bean.SharesResp;
import com.torlador.library.callback.ActionListener;
import com.torlador.library.network.ApiClient;
import com.torlador.library.util.NetworkUtils;
import com.torlador.library.util.NumberParser;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PositionFragment extends MyFragment {

    TextView totalAsset,totalProfit;
    TextView totalMarketValue,floatProfit;
    TextView available;

    LinearLayout assetLayout;
    PullToRefreshListView listView;

    private ActionListener listener;
    private SharesAdapter adapter;

    /**
     * The adapter wraps this same list, so each load refills it in place.
     */
    private List<SharesBean> shares;

    private String accountCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.position_layout, container, false);

        listView = root.findViewById(R.id.lv);

        assetLayout = root.findViewById(R.id.ll_asset);
        totalAsset = root.findViewById(R.id.tv_total_asset);
        totalProfit = root.findViewById(R.id.tv_total_profit);
        totalMarketValue = root.findViewById(R.id.tv_total_market_value);
        floatProfit = root.findViewById(R.id.tv_float_profit);
        available = root.findViewById(R.id.tv_available);

        accountCode = getArguments().getString("ACCOUNT_CODE");

        shares = new ArrayList<>();
        adapter = new SharesAdapter(shares,getContext());

        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A refresh while offline skips the assets and leaves the panel as it was, but
                // still asks for the holdings.
                if(NetworkUtils.isConnected(getContext())) {
                    assetLayout.setVisibility(View.VISIBLE);
                    loadAssets();
                }
                loadShares();
            }
        });

        // If offline at creation, the asset panel is hidden until a refresh finds a connection.
        if(NetworkUtils.isConnected(getContext())){
            assetLayout.setVisibility(View.VISIBLE);
            loadAssets();
        } else {
            assetLayout.setVisibility(View.GONE);
        }

        // Runs after onAttach has set the listener, so the host is told to refresh each time the
        // view is built.
        notifyListener();

        loadShares();
        return root;
    }

    private void loadAssets(){
        // Failures and error answers leave the panel showing its previous values.
        Call<AssetsBean> call = ApiClient.getInstance().getApi().queryUserAssets(accountCode);
        call.enqueue(new Callback<AssetsBean>() {
            @Override
            public void onResponse(Call<AssetsBean> call, Response<AssetsBean> response) {
                if(!response.isSuccessful()) return;
                // Only a response code of "000" counts as success; any other code is dropped
                // without a message.
                if(!response.body().getResponCode().equals("000")) return;
                // isAdded guards the view and context use in showAssets once the fragment has left
                // its activity.
                if(isAdded()){
                    showAssets(response.body());
                }
            }

            @Override
            public void onFailure(Call<AssetsBean> call, Throwable t) {

            }
        });
    }

    private void showAssets(AssetsBean assets){
        totalAsset.setText(assets.getTtAstAmt());

        // Each figure is shown as its raw string, while its parsed value picks the colour: zero or
        // more uses trade_aar_red, below zero uses trade_aar_green. Example: a value parsed as
        // -35.2 turns green, and one parsed as 0 turns red.
        double profit = NumberParser.parseDouble(assets.gettProfitLoss());
        totalProfit.setText(assets.gettProfitLoss());
        if(profit >= 0){
            totalProfit.setTextColor(ContextCompat.getColor(getContext(), R.color.trade_aar_red));
        }else {
            totalProfit.setTextColor(ContextCompat.getColor(getContext(), R.color.trade_aar_green));
        }

        totalMarketValue.setText(assets.getPosMktVal());

        // Floating profit follows the same colour rule as the total profit above.
        double floatProfitLoss = NumberParser.parseDouble(assets.getFloatProfitLoss());
        floatProfit.setText(assets.getFloatProfitLoss());
        if(floatProfitLoss >= 0){
            floatProfit.setTextColor(ContextCompat.getColor(getContext(), R.color.trade_aar_red));
        }else {
            floatProfit.setTextColor(ContextCompat.getColor(getContext(), R.color.trade_aar_green));
        }

        available.setText(assets.getCurBalAmt());
    }

    private void notifyListener(){
        if(listener != null) listener.refresh();
    }

    private void loadShares() {
        // Asks for page 1 with a page size of 1000, both passed as strings.
        Call<SharesResp> call = ApiClient.getInstance().getApi().queryPosition(accountCode,"1","1000");
        call.enqueue(new Callback<SharesResp>() {
            @Override
            public void onResponse(Call<SharesResp> call, Response<SharesResp> response) {
                // The pull spinner stops first, so an HTTP error does not leave it running.
                listView.onRefreshComplete();

                if(!response.isSuccessful())return;
                // A server-side failure shows its message and keeps the rows already shown.
                if(!response.body().isSuccess()){
                    showToast(response.body().getResultMsg());
                }else {
                    // The result replaces the rows; a null or empty one empties the list.
                    // Changed in place because the adapter holds this same list.
                    shares.clear();
                    if(response.body().getList() != null && response.body().getList().size() > 0 ){
                        shares.addAll(response.body().getList());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<SharesResp> call, Throwable t) {
                // Failures only stop the spinner; no message is shown.
                if(listView != null) listView.onRefreshComplete();
            }
        });

        requests.add(call);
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
}
