/*
 * Binds executed trades to rows of the same cancle_order_item_layout that CancelOrderAdapter uses,
 * with the selection area hidden and the status fixed to "已成交". Row views are reused through a
 * tagged ViewHolder. The buy/sell color is chosen from the side's display name text, and trade
 * time is split into a date and a time.
 */
package com.torlador.library.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlador.library.R;
import com.torlador.library.bean.ExecutionOrderBean;
import com.torlador.library.util.PriceFormatter;

import java.util.List;

/**
 * 成交
 */
public class ExecutionOrderAdapter extends BaseAdapter {

	private List<ExecutionOrderBean> items;
	private Context context;
	private LayoutInflater inflater;

	public ExecutionOrderAdapter(List<ExecutionOrderBean> items, Context context) {
		this.items = items;
		this.context = context;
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

		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (view == null) {
			// Shares the cancel-order row layout; this holder does not look up the check icon.
			view = inflater.inflate(R.layout.cancle_order_item_layout, parent, false);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// The selection area is hidden on every bind, so the row never shows a check icon.
		ExecutionOrderBean executionOrderBean = items.get(position);
		// 隐藏选择区域
		viewHolder.statusLayout.setVisibility(View.GONE);

		viewHolder.nameView.setText(executionOrderBean.getStockName());
		viewHolder.codeView.setText(executionOrderBean.getStockCode());
		viewHolder.priceView.setText(PriceFormatter.format(executionOrderBean.getPrice()));
		viewHolder.amountView.setText(executionOrderBean.getQty() + "");
		viewHolder.statusView.setText("已成交");
		// A null or empty side name shows no label. Only the exact text "卖出" is green; everything
		// else, including an empty name, is red.
		String typeStr = TextUtils.isEmpty(executionOrderBean.getOrderSideName()) ? "" : executionOrderBean.getOrderSideName();
		if (typeStr.equals("卖出")) {
			viewHolder.typeView.setTextColor(context.getResources().getColor(R.color.trade_aar_green));
		} else {
			viewHolder.typeView.setTextColor(context.getResources().getColor(R.color.trade_aar_red));
		}
		viewHolder.typeView.setText(typeStr);
		String dateStr = "";
		String timeStr = "";
		// A null turnover time leaves both date and time empty. "A B" gives date "A" and time "B".
		// "A  B" with two spaces gives an empty middle element, so the time shows empty. A value
		// with no space makes index 1 throw, and the catch leaves the time empty.
		if (executionOrderBean.getTurnoverTime() != null) {
			String[] turnoverTimes = executionOrderBean.getTurnoverTime().split(" ");
			try {
				dateStr = turnoverTimes[0];
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				timeStr = turnoverTimes[1];
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Set after parsing, so each field falls back to the empty string when its part is
		// missing.
		viewHolder.dateView.setText(dateStr);
		viewHolder.timeView.setText(timeStr);
		return view;
	}

	static class ViewHolder {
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
