/*
 * Buy side of the stock trade screen, filling in StockTradeFragment's hooks. Edits to the price
 * field are debounced through handler and priceRunnable: after a 500 ms pause, the fragment asks
 * the server how many shares that price can buy. The answer lands in availableQty and in the
 * available-quantity label. Both submit paths check the stock, the amount and that quantity before
 * opening the confirm dialog.
 */
package com.torlador.library.fragment;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torlador.library.bean.CanBuyAmountBean;
import com.torlador.library.bean.StockPriceBean;
import com.torlador.library.network.ApiClient;
import com.torlador.library.util.NumberParser;
import com.torlador.library.util.PriceFormatter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseFragment extends StockTradeFragment {

    private Handler handler = new Handler();

    /**
     * Reads the price field when it runs, not when it was posted, so the query uses the latest
     * text.
     */
    private Runnable priceRunnable = new Runnable() {
        @Override
        public void run() {
            loadCanBuyAmount(priceInput.getText().toString());
        }
    };

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        // Added once the base layout is ready, since priceInput is needed here.
        priceInput.addTextChangedListener(priceWatcher);
    }

    @Override
    protected Map<String, Object> getOrderExtras() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSide", "B");
        return params;
    }

    @Override
    protected void setDefaultPrice(StockPriceBean stockPrice) {
        // Uses the first ask price, falling back to the last price when the ask is 0. Example: an
        // ask of 0 and a last price of 12.34 give 12.34 before formatting.
        double defaultPrice = stockPrice.getSellPrice1() == 0 ? stockPrice.getLastPrice() : stockPrice.getSellPrice1();
        priceInput.setText(PriceFormatter.format(defaultPrice));
    }

    @Override
    protected void resetAvailableQty() {
        availableView.setText("可买0股");
    }

    @Override
    protected void onCanBuyAmountLoaded(int canBuy) {
        availableQty = canBuy;
        availableView.setText("可买 "+canBuy+" 股");
    }

    @Override
    protected void submitLimitOrder() {
        if(!stockValid){
            showToast("请输入正确的股票代码");
            return;
        }

        // The price is clamped before the amount checks; the market path skips this step.
        clampPriceInput();

        if(TextUtils.isEmpty(amountInput.getText().toString())){
            showToast("请输入购买数量");
            return;
        }

        int amount = NumberParser.parseInt(amountInput.getText().toString());
        // The amount must be a non-zero multiple of 100, so 300 passes while 250 and 0 are
        // refused; it must also not exceed availableQty from the last query, so 300 against 200
        // available is refused.
        if(amount % 100 != 0 || amount == 0){
            showToast("交易股票数量必须为100的整数倍");
            return;
        }

        if(amount > availableQty){
            showToast("账户资金不足，请重新选择股票数量");
            return;
        }

        showConfirmDialog(0);
    }

    @Override
    protected void submitMarketOrder() {
        if(!stockValid){
            showToast("请输入正确的股票代码");
            return;
        }

        // Without a known upper limit price, the order stops here with no message.
        if(upperLimit <= 0){
            // 涨停价未知
            return;
        }

        if(TextUtils.isEmpty(amountInput.getText().toString())){
            showToast("请输入购买数量");
            return;
        }

        int amount = NumberParser.parseInt(amountInput.getText().toString());
        if(amount % 100 != 0 || amount == 0){
            showToast("交易股票数量必须为100的整数倍");
            return;
        }

        if(amount > availableQty){
            showToast("账户资金不足，请重新选择股票数量");
            return;
        }

        showConfirmDialog(0);
    }

    private void loadCanBuyAmount(String price){
        // Nothing is queried until a stock is chosen.
        if(currentStock == null) return;

        Map<String,Object> params = new HashMap<>();
        params.put("account",accountCode);
        params.put("stkCd",currentStock.getStockCode());
        // orderType is sent empty, and delgtPrc carries the typed price text.
        params.put("orderType","");
        params.put("delgtPrc",price);

        Call<CanBuyAmountBean> call = ApiClient.getInstance().api.queryCanBuyAmount(params);
        call.enqueue(new Callback<CanBuyAmountBean>() {
            @Override
            public void onResponse(Call<CanBuyAmountBean> call, Response<CanBuyAmountBean> response) {
                if(!response.isSuccessful()) return;
                if(!response.body().isSuccess()) return;
                // Answers that arrive while the fragment is being removed are dropped instead of
                // updating the label.
                if(isRemoving()) return;
                onCanBuyAmountLoaded(response.body().getBuyQty());
            }

            @Override
            public void onFailure(Call<CanBuyAmountBean> call, Throwable t) {

            }
        });

        requests.add(call);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A query still waiting for the typing pause goes with the view.
        handler.removeCallbacks(priceRunnable);
    }

    TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit cancels the pending query, so typing 1, 12, 12.5 quickly sends one query
            // for 12.5, 500 ms after the last key.
            if(priceRunnable != null){
                handler.removeCallbacks(priceRunnable);
            }

            String priceStr = s.toString();
            // An empty or non-positive price schedules nothing, and the earlier query has already
            // been cancelled.
            if(TextUtils.isEmpty(priceStr)) return;
            double price = NumberParser.parseDouble(priceStr);
            if(price > 0) {
                handler.postDelayed(priceRunnable,500);
            }
        }
    };
}
