/*
 * Lists the stocks of the trade whose ID arrives in INTENT_TRADE_ID and lets the user tick any of
 * them. Data is loaded through the injected DataManager into a StockPositionAdapter, and ticks are
 * kept on the StockBean objects themselves. Confirm passes the ticked stock codes to
 * TradeConvertActivity for a result, and a RESULT_OK reply closes this screen too.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.di.component.DaggerActivityComponent;
import com.fensaria.cloud.di.module.ActivityModule;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.StockBean;
import com.fensaria.cloud.model.bean.StockResp;
import com.fensaria.cloud.ui.adapter.StockPositionAdapter;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.decoration.DividerItemDecoration2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StockSuspendedActivity extends SimpleActivity {

    @BindView(R.id.rv_delist_stock)
    RecyclerView mRvSuspendedStock;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * Created in initViews, so the listeners in initData and the load in initListeners depend on
     * that method running first.
     */
    private StockPositionAdapter adapter;
    /**
     * Filled by the injection in initPresenter; null until then.
     */
    @Inject
    DataManager dataManager;

    /**
     * Builds an activity component from the app component and injects dataManager.
     */
    @Override
    protected void initPresenter() {
        DaggerActivityComponent.builder()
                .setActivityModule(new ActivityModule(this))
                .setDependencies(App.getAppComponent())
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_suspended;
    }

    @Override
    protected String getTitleText() {
        return "停牌转合约";
    }

    @Override
    protected void initViews() {
        mRvSuspendedStock.setLayoutManager(new LinearLayoutManager(this));
        mRvSuspendedStock.addItemDecoration(new DividerItemDecoration2(activity, 0));
        adapter = new StockPositionAdapter(this, R.layout.item_stock_info);
        mRvSuspendedStock.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // A tap flips the checked flag on the bean in the adapter's list and redraws only that
        // row.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            List<StockBean> beans = adapter.getData();
            beans.get(position).setChecked(!beans.get(position).isChecked());
            adapter.notifyItemChanged(position);
        });
        // Codes are collected in list order; isChecked stays false when nothing is ticked, which
        // blocks navigation and shows a toast.
        mBtnConfirm.setOnClickListener(v -> {
            List<StockBean> stocks = adapter.getData();
            ArrayList<String> stockCodes = new ArrayList<>();
            boolean isChecked = false;
            for (StockBean stock : stocks) {
                if (stock.isChecked()) {
                    stockCodes.add(stock.getStockCode());
                    isChecked = true;
                }
            }
            if (isChecked) {
                // Request code 1 is the one onActivityResult checks.
                openActivityForResult(new Intent(activity, TradeConvertActivity.class)
                        .putStringArrayListExtra("STOCK_CHECK", stockCodes)
                        .putExtra("INTENT_TRADE_ID", getTradeId()), 1);
            } else {
                ToastUtils.showToast("请至少选择一个停牌股");
            }
        });
    }

    @Override
    protected void initListeners() {
        // The list is fetched once per creation; the response is cast to StockResp, so the call
        // must return that type.
        addDisposable(dataManager.getStock(getTradeId())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        setStocks((StockResp) resp);
                    }

                    public void setStocks(StockResp stockResp) {
                        // setNewData replaces the whole list, which drops any earlier ticks.
                        adapter.setNewData(stockResp.getList());
                    }

                    @Override
                    public String hintMsg() {
                        return "获取停牌股失败,请稍后重试";
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {

                    }
                }));
    }

    private String getTradeId() {
        return getIntent().getStringExtra("INTENT_TRADE_ID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the conversion screen closes this list; a cancel leaves the ticks
        // as they were.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
