/*
 * Binds recharge history rows showing the type, the amount, a status name colored by its code, and
 * the operation date string.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.RechargeRecordResp;
import com.fensaria.cloud.util.NumberUtils;

import java.util.List;

public class RechargeRecordAdapter extends BaseListAdapter<RechargeRecordResp.RechargeInfo> {

    public RechargeRecordAdapter(Context context, int layoutResId, @Nullable List<RechargeRecordResp.RechargeInfo> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordResp.RechargeInfo item) {
        bindRechargeRecord(helper, item);
    }

    protected void bindRechargeRecord(BaseViewHolder helper, RechargeRecordResp.RechargeInfo item) {

        // Status code 0 gets the red text color, and every other code gets the dark one. Color and
        // text are separate view properties, so setting the color before the text still works.
        if (item.getStatus() == 0) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.textRed));
        } else {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.textDark));
        }

        helper.setText(R.id.tv_type, item.getDeltaTypeIdName());
        // A plus sign is always put before the formatted amount, whatever its sign.
        helper.setText(R.id.tv_momey, "+".concat(NumberUtils.formatMoney(item.getDeltaAmount())));
        helper.setText(R.id.tv_status, item.getStatusName());
        helper.setText(R.id.tv_time, item.getOperateDate());
    }
}
