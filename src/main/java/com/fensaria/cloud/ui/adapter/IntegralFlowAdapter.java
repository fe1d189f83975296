/*
 * Binds point-ledger rows into a list. Each record shows its type name, a signed and colored point
 * change, the record time and the remaining point balance. The base adapter calls convert for each
 * visible row, and convert delegates to bindIntegralFlow.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.util.DateUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.model.bean.IntegralFlowBean;

public class IntegralFlowAdapter extends BaseListAdapter<IntegralFlowBean> {

    public IntegralFlowAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralFlowBean item) {
        bindIntegralFlow(helper, item);
    }

    protected void bindIntegralFlow(BaseViewHolder helper, IntegralFlowBean item) {
        helper.setText(R.id.tv_name, StringUtils.orEmpty(item.getIoTypeName()));

        // Green is the default color. Amounts of zero or more switch to red and get a leading plus
        // before the formatted text, so a zero change also shows with a plus.
        int color = ContextCompat.getColor(helper.itemView.getContext(), R.color.textGreen);
        String amount = NumberUtils.formatPoints(item.getAmount());
        if (item.getAmount() >= 0) {
            color = ContextCompat.getColor(helper.itemView.getContext(), R.color.redBase);
            amount = "+" + amount;
        }
        helper.setText(R.id.tv_amount, amount).setTextColor(R.id.tv_amount, color);

        // The record time is reformatted with a fixed pattern of dot-separated date and
        // hour:minute.
        helper.setText(R.id.tv_date, DateUtils.formatDate(item.getRecordTime(), "yyyy.MM.dd HH:mm"));
        // The balance is prefixed with a label meaning remaining points.
        helper.setText(R.id.tv_balance, "剩余积分：" + NumberUtils.formatPoints(item.getBalance()));
    }
}
