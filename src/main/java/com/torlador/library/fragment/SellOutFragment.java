/*
 * Specializes the shared trade form for selling: it relabels the form, tags orders with side "S",
 * and caps the quantity at what the account holds of the selected stock. The base class calls
 * onStockCodeSelected when holdings arrive, when a stock is applied and when a holding is tapped.
 * That call fills availableQty through findAvailableQty, and both submit methods check the entered
 * quantity against it before showing the confirm dialog.
 */
package com.torlador.library.fragment;

import android.text.TextUtils;

import com.torlador.library.R;
import com.torlador.library.bean.SharesBean;
import com.torlador.library.bean.StockPriceBean;
import com.torlador.library.util.NumberParser;
import com.torlador.library.util.PriceFormatter;

import java.util.HashMap;
import java.util.Map;

public class SellOutFragment extends StockTradeFragment {
    @Override
    protected void setupViews() {
        amountInput.setHint("委卖数量");
        availableView.setText("可卖0股");
        limitButton.setText("卖出");
        limitButton.setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_btn_selector));
        marketButton.setText("市价卖出");
        marketButton.setTextColor(context.getResources().getColor(R.color.trade_aar_green));
        marketButton.setBackground(getContext().getResources().getDrawable(R.drawable.green_rect_half_dp_shape));
    }

    /**
     * Merged last into the order parameters by the base class, so these keys win over any
     * same-named base key.
     */
    @Override
    protected Map<String, Object> getOrderExtras() {
        Map<String, Object> extras = new HashMap<>();
        extras.put("orderSide", "S");
        return extras;
    }

    @Override
    protected void onStockCodeSelected(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // With no holdings loaded yet this shows 0; the holdings reply calls back here once the
        // list arrives.
        availableView.setText("最大可卖" + findAvailableQty(code) + "股");
    }

    @Override
    protected void setDefaultPrice(StockPriceBean stockPrice) {
        // Starts from the best bid and falls back to the last price when the bid is zero; e.g. bid
        // 0 and last 10.20 give 10.20.
        double defaultPrice = stockPrice.getBuyPrice1() == 0 ? stockPrice.getLastPrice() : stockPrice.getBuyPrice1();
        priceInput.setText(PriceFormatter.format(defaultPrice));
    }

    @Override
    protected void resetAvailableQty() {
        availableView.setText("可卖0股");
    }

    @Override
    protected void submitLimitOrder() {
        if (!stockValid) {
            showToast("请输入正确的股票代码");
            return;
        }
        // Clamps the price into the quote's limit range before the quantity checks, so the dialog
        // is shown the clamped price.
        clampPriceInput();

        if (TextUtils.isEmpty(amountInput.getText().toString())) {
            showToast("请输入卖出数量");
            return;
        }

        int orderQty = NumberParser.parseInt(amountInput.getText().toString());
        if (orderQty <= 0) {
            showToast("卖出数量必须大于0");
            return;
        }

        // availableQty is the value findAvailableQty last stored; e.g. holding 500 and entering
        // 600 shows the 500 maximum and stops.
        if (orderQty > availableQty) {
            showToast("最多可卖" + availableQty + "股");
            return;
        }
        showConfirmDialog(1);
    }

    @Override
    protected void submitMarketOrder() {
        if (!stockValid) {
            showToast("请输入正确的股票代码");
            return;
        }

        // No clamp here because market orders send no price; until a quote arrives lowerLimit is 0
        // and the call returns without a message.
        if (lowerLimit <= 0) {
            return;
        }

        if (TextUtils.isEmpty(amountInput.getText().toString())) {
            showToast("请输入卖出数量");
            return;
        }

        int orderQty = NumberParser.parseInt(amountInput.getText().toString());
        if (orderQty <= 0) {
            showToast("卖出数量必须大于0");
            return;
        }

        if (orderQty > availableQty) {
            showToast("最多可卖" + availableQty + "股");
            return;
        }

        showConfirmDialog(1);
    }

    // Looks up the held quantity of the given stock and remembers it as the sellable amount
    private int findAvailableQty(String code) {
        if (shares != null && shares.size() > 0) {
            for (SharesBean stock : shares) {
                if (stock.getStockCode().equals(code)) {
                    availableQty = stock.getAvailableQty();
                    return availableQty;
                }
            }
        }
        availableQty = 0;
        return 0;
    }

}
