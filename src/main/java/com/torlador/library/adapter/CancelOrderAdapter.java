/*
 * Binds entrust orders to rows of cancle_order_item_layout for a ListView, reusing row views
 * through a ViewHolder kept in each view's tag. Mode 0 (the two-argument constructor) shows a
 * selected or unselected icon from each bean's isSelected flag; mode 1 hides the selection area.
 * The list is held by reference, so changes to it show after the caller notifies the adapter.
 */
package com.torlador.library.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlador.library.R;
import com.torlador.library.bean.EntrustOrderBean;
import com.torlador.library.util.PriceFormatter;

import java.util.List;

/**
 *撤单
 */
public class CancelOrderAdapter extends BaseAdapter {

	private List<EntrustOrderBean> items;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * 0 shows the check icon, 1 hides the selection area; other values leave that area untouched.
	 */
	private int mode = 0;

	public CancelOrderAdapter(List<EntrustOrderBean> items, Context context) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public CancelOrderAdapter(List<EntrustOrderBean> items, Context context, int mode) {
		this.items = items;
		this.context = context;
		this.mode = mode;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A recycled view already carries its holder in the tag, so findViewById runs once per row
		// view.
		if (view == null) {
			view = inflater.inflate(R.layout.cancle_order_item_layout, parent, false);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// In mode 0 the icon is set in both branches, so a recycled row never keeps the previous
		// item's check state.
		EntrustOrderBean entrustOrderBean = items.get(position);
		// 设置选中状态
		applyCheckState(viewHolder, entrustOrderBean.isSelected());

		viewHolder.nameView.setText(entrustOrderBean.getStockName());
		viewHolder.codeView.setText(entrustOrderBean.getStockCode());
		viewHolder.priceView.setText(PriceFormatter.format(entrustOrderBean.getEntrustPrice()));
		viewHolder.amountView.setText(entrustOrderBean.getEntrustQty() + "");
		String entrustStateNM = !TextUtils.isEmpty(entrustOrderBean.getEntrustStateNm()) ? entrustOrderBean.getEntrustStateNm() : "";
		viewHolder.statusView.setText(entrustStateNM);
		String typeStr = "";
		// Order side must not be null, since switching on a null String throws. Only BUY and SELL
		// set a label and color; any other side shows an empty label.
		switch (entrustOrderBean.getOrderSide()) {
			case "BUY":
				typeStr = "买入";
				viewHolder.typeView.setTextColor(context.getResources().getColor(R.color.trade_aar_red));
				break;
			case "SELL":
				typeStr = "卖出";
				viewHolder.typeView.setTextColor(context.getResources().getColor(R.color.trade_aar_green));
				break;
		}
		viewHolder.typeView.setText(typeStr);
		// Entrust time must not be null. Splitting "A B" on a space gives date "A" and time "B"; a
		// value with no space gives one element, so index 1 throws and the catch shows an empty
		// time.
		String[] entrustTimes = entrustOrderBean.getEntrustTime().split(" ");
		try {
			viewHolder.dateView.setText(entrustTimes[0]);
		} catch (Exception e) {
			viewHolder.dateView.setText(" ");
			e.printStackTrace();
		}
		try {
			viewHolder.timeView.setText(entrustTimes[1]);
		} catch (Exception e) {
			viewHolder.timeView.setText("");
			e.printStackTrace();
		}
		return view;
	}

	// 模式0显示勾选图标，模式1隐藏选择区域
	private void applyCheckState(ViewHolder viewHolder, boolean isSelected) {
		switch (mode) {
			case 0:
				if (isSelected) {
					viewHolder.checkIcon.setImageResource(R.drawable.ic_coupon_selected);
				} else {
					viewHolder.checkIcon.setImageResource(R.drawable.ic_coupon_unselected);
				}
				break;
			case 1:
				viewHolder.statusLayout.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Caches one row's view lookups; ids come from cancle_order_item_layout.
	 */
	static class ViewHolder {
		ImageView checkIcon;
		LinearLayout statusLayout;
		TextView nameView;
		TextView codeView;
		TextView priceView;
		TextView amountView;
		TextView statusView;
		TextView typeView;
		TextView dateView;
		TextView timeView;

		ViewHolder(View convertView) {
			checkIcon = convertView.findViewById(R.id.iv_check_status);
			statusLayout = convertView.findViewById(R.id.ll_select_status);
			nameView = convertView.findViewById(R.id.tv_shares_name);
			codeView = convertView.findViewById(R.id.tv_shares_code);
			priceView = convertView.findViewById(R.id.tv_price);
			amountView = convertView.findViewById(R.id.tv_amount);
			statusView = convertView.findViewById(R.id.tv_status);
			typeView = convertView.findViewById(R.id.tv_type);
			dateView = convertView.findViewById(R.id.tv_date);
			timeView = convertView.findViewById(R.id.tv_time);
		}
	}
}
