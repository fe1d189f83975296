/*
 * Binds each history contract row: product name, status, the date range up to the real end date,
 * total asset, contract amount and the settlement refund. convert only forwards to bindTradeItem,
 * which is protected, so a subclass can call it or override it. All amounts go through
 * NumberUtils.formatAmount, so they show at most two decimals with trailing zeros dropped.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.util.DateUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class HistoryTradeListAdapter extends BaseListAdapter<TradeBean> {

    public HistoryTradeListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeBean item) {
        bindTradeItem(helper, item);
    }

    /**
     * Missing product shows an empty name, and missing wfcurrpercent counts total asset as 0. That
     * 0 also feeds the refund sum below.
     */
    protected void bindTradeItem(BaseViewHolder helper, TradeBean item) {
        String productName = item.getProduct() == null ? "" : item.getProduct().getProductName();
        double totalAsset = item.getWfcurrpercent() == null ? 0 : item.getWfcurrpercent().getAssetValue();
        // Set on every bind, so a view holder that is reused always gets the gray oval, whatever
        // was drawn in it before.
        helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_shape_gray_oval);
        helper.setText(R.id.tv_name, StringUtils.orEmpty(productName));
        helper.setText(R.id.tv_status, StringUtils.orEmpty(item.getStatusNm()));
        // Contract amount is lever capital plus borrow amount. Refund is leverCapital +
        // unLeverCapital + (totalAsset − wfPercent) + bcsr − profit, e.g. 10000 + 0 + (10500 −
        // 10000) + 0 − 200 = 10300.
        helper.setText(R.id.tv_time, DateUtils.formatDateRange(item.getFirstTradeDate(), item.getRealEndDate()));
        ((MultiFormatTextView) helper.getView(R.id.tv_total_asset)).format(NumberUtils.formatAmount(totalAsset));
        ((MultiFormatTextView) helper.getView(R.id.tv_contract_amount)).format(NumberUtils.formatAmount(item.getLeverCapitalAmount() + item.getBorrowAmount()));
        ((MultiFormatTextView) helper.getView(R.id.mftv_profit)).setTextMulti("结算退还  //#d94338" + NumberUtils.formatAmount(item.getLeverCapitalAmount() + item.getUnLeverCapitalAmount() + (totalAsset - item.getWfPercent()) + item.getBcsrAmount() - item.getProfitAmount()));
    }
}
