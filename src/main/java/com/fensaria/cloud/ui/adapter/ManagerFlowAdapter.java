/*
 * Binds fund-flow rows showing the type name, a formatted amount colored by its sign, a labeled
 * balance and the record time string. convert hands each item to bindManagerFlow.
 */
package com.fensaria.cloud.ui.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.ManagerFlowBean;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.StringUtils;

public class ManagerFlowAdapter extends BaseListAdapter<ManagerFlowBean> {

    public ManagerFlowAdapter(Activity context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerFlowBean item) {
        bindManagerFlow(helper, item);
    }

    protected void bindManagerFlow(BaseViewHolder helper, ManagerFlowBean item) {
        helper.setText(R.id.tv_type_name, StringUtils.orEmpty(item.getIoTypeName()));
        // No plus sign is added here, so only the color marks direction.
        helper.setText(R.id.tv_amount, NumberUtils.formatMoney(item.getAmount()));
        // Negative amounts are green, and zero or positive ones are red.
        if (item.getAmount() < 0) {
            helper.setTextColor(R.id.tv_amount, AppHelper.getColor(R.color.textGreen));
        } else {
            helper.setTextColor(R.id.tv_amount, AppHelper.getColor(R.color.textRed));
        }
        helper.setText(R.id.tv_balance, "余额 " + NumberUtils.formatMoney(item.getBalance()));
        // The record time is shown exactly as the bean holds it, without reformatting.
        helper.setText(R.id.tv_date, item.getRecordTime());
    }

}
