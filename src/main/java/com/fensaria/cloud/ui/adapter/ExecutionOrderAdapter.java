/*
 * Fills each list row with one executed order. convert casts the untyped item to
 * ExecutionOrderBean and passes it to bindItem. bindItem sets the name, code, formatted price,
 * quantity, a fixed status label, the order side, and the date and time halves of the turnover
 * time, then colours the side text.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.StringUtils;
import com.torlador.library.bean.ExecutionOrderBean;

import java.util.List;

public class ExecutionOrderAdapter extends BaseListAdapter {

  public ExecutionOrderAdapter(Context context, int layoutResId,
                               @Nullable List data) {
    super(context, layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    // Every item in this adapter's data must be an ExecutionOrderBean, or this cast throws
    // ClassCastException.
    bindItem(helper, (ExecutionOrderBean) item);
  }

  protected void bindItem(BaseViewHolder helper, ExecutionOrderBean item) {
    helper.setText(R.id.tv_shares_name, StringUtils.orEmpty(item.getStockName()))
        .setText(R.id.tv_shares_code, StringUtils.orEmpty(item.getStockCode()))
        .setText(R.id.tv_price, NumberUtils.formatPrice(item.getPrice()))
        .setText(R.id.tv_amount, item.getQty() + "")
        .setText(R.id.tv_status, "已成交")
        .setText(R.id.tv_type, StringUtils.orEmpty(item.getOrderSideName()))
        .setText(R.id.tv_date, getDate(item))
        .setText(R.id.tv_time, getTime(item));
    // The side text is textGreen only when the side name equals "卖出" and redBase for any other
    // value. Both colours are resolved through the side view's own context.
    helper.setTextColor(R.id.tv_type, StringUtils.orEmpty(item.getOrderSideName()).equals("卖出") ?
        ContextCompat.getColor(helper.getView(R.id.tv_type).getContext(), R.color.textGreen)
        : ContextCompat.getColor(helper.getView(R.id.tv_type).getContext(), R.color.redBase));
  }

  private String getDate(ExecutionOrderBean item) {
    // The turnover time is split on single spaces. For a value "A B", getDate returns "A" and
    // getTime returns "B".
    String[] split = item.getTurnoverTime().split(" ");
    try {
      // Index 0 always exists after a split, so with no space in the value this returns the whole
      // string.
      return split[0];
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  private String getTime(ExecutionOrderBean item) {
    String[] split = item.getTurnoverTime().split(" ");
    try {
      // With no space in the turnover time the array has one element, so this throws and the catch
      // returns the empty string. Any third part after another space is ignored.
      return split[1];
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

}
