/*
 * Binds one capital-flow record per row: its type name, a signed amount colored by sign, the cash
 * balance shown with its label, and the record time.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.CapitalFlowBean;
import com.fensaria.cloud.util.DateUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.StringUtils;

public class CapitalFlowAdapter extends BaseListAdapter<CapitalFlowBean> {

    public CapitalFlowAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CapitalFlowBean item) {
        bindCapitalFlow(helper, item);
    }

    protected void bindCapitalFlow(BaseViewHolder helper, CapitalFlowBean capitalFlowBean) {
        helper.setText(R.id.tv_name, StringUtils.orEmpty(capitalFlowBean.getIoTypeName()));

        // Green is the default and stays for negative amounts. The branch below switches to red
        // and adds a plus sign for zero or positive amounts, so 0 becomes "+" followed by the
        // formatted zero.
        int color = ContextCompat.getColor(helper.itemView.getContext(), R.color.textGreen);
        String amount = NumberUtils.formatAmount(capitalFlowBean.getAmount());
        if (capitalFlowBean.getAmount() >= 0) {
            color = ContextCompat.getColor(helper.itemView.getContext(), R.color.redBase);
            amount = "+" + amount;
        }
        // setText returns the holder, so the color is set on the same view in one chain.
        helper.setText(R.id.tv_amount, amount).setTextColor(R.id.tv_amount, color);

        helper.setText(R.id.tv_balance, "现金金额：" + NumberUtils.formatAmount(capitalFlowBean.getBalance()));
        // The record time is shown as year.month.day hours:minutes.
        helper.setText(R.id.tv_date, DateUtils.formatDate(capitalFlowBean.getRecordTime(), "yyyy.MM.dd HH:mm"));
    }

}
