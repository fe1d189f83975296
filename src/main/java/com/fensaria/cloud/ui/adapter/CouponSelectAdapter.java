/*
 * Binds coupon rows for a picker. Each row shows the remaining balance with the same color tiers
 * used for exchangeable coupons, the expiry date and the type name. A check mark appears only on
 * the coupon whose code equals the selected code.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.CouponBean;
import com.fensaria.cloud.util.NumberUtils;

public class CouponSelectAdapter extends BaseListAdapter<CouponBean> {

    // 当前已经选择的优惠券的券码
    private String selectedCode = "";

    public CouponSelectAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        bindCoupon(helper, item);
    }

    /**
     * Only stores the code; visible rows keep their old check mark until the list is refreshed and
     * rebound. Passing null leaves every row unchecked, because equals(null) is false.
     */
    public void setSelectedCode(String code) {
        selectedCode = code;
    }

    protected void bindCoupon(BaseViewHolder helper, CouponBean couponBean) {
        View view = helper.getView(R.id.rl_bg_money);

        // The tier follows the remaining balance, not the original amount: below 200, below 1000,
        // or 1000 and above.
        double balance = couponBean.getBalance();
        helper.setText(R.id.tv_coupon_amount, NumberUtils.formatWhole(balance));
        // 设置优惠券背景
        if (balance < 200) {
            view.setBackgroundResource(R.drawable.bg_coupon_blue);
        } else if (balance < 1000) {
            view.setBackgroundResource(R.drawable.bg_coupon_orange);
        } else {
            view.setBackgroundResource(R.drawable.bg_coupon_red);
        }
        helper.setText(R.id.tv_valid_date, "有效期至:" + couponBean.getExpireDate());
        helper.setText(R.id.tv_name, couponBean.getCouponTypeName());
        helper.setGone(R.id.iv_checked, couponBean.getCouponCode().equals(selectedCode));
    }

}
