/*
 * Binds trade flow rows into MultiFormatTextView fields. These show the operation name with its
 * changed amount, the current principal, the borrowed amount, their sum as the contract amount,
 * and a percentage figure. Each value passes through formatMoney before format fills it in.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.TradFlowBean;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class TradeFlowAdapter extends BaseListAdapter<TradFlowBean> {

    public TradeFlowAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradFlowBean item) {
        bindTradeFlow(helper, item);
    }

    /**
     * The contract amount is computed as principal plus borrowed amount before formatting, so 1000
     * and 4000 give 5000.
     */
    protected void bindTradeFlow(BaseViewHolder helper, TradFlowBean item) {
        // The time is shown as the raw string from the bean.
        helper.setText(R.id.tv_operation_time, item.getCreateTime());
        ((MultiFormatTextView) helper.getView(R.id.tv_operation_name)).format(item.getTypeName(), NumberUtils.formatMoney(item.getChangedAmount()));
        ((MultiFormatTextView) helper.getView(R.id.tv_principal_amount)).format(NumberUtils.formatMoney(item.getNowLeverCapitalAmount()));
        ((MultiFormatTextView) helper.getView(R.id.tv_borrow_asset)).format(NumberUtils.formatMoney(item.getNowBorrowAmount()));
        ((MultiFormatTextView) helper.getView(R.id.tv_contract_amount)).format(NumberUtils.formatMoney(item.getNowLeverCapitalAmount() + item.getNowBorrowAmount()));
        ((MultiFormatTextView) helper.getView(R.id.tv_trade_amount)).format(NumberUtils.formatMoney(item.getNowWfPercent()));
    }
}
