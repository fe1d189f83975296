/*
 * Binds capital flow records to rows of capital_flow_item_layout for a ListView, reusing views
 * through a tagged ViewHolder. Each row shows the flow type name, the available balance after the
 * "可用现金：" label, the flow time and a signed, colored amount. Any empty or null text field is shown
 * as "--".
 */
package com.torlador.library.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlador.library.R;
import com.torlador.library.bean.CapitalFlowBean;

import java.util.List;

/**
 * 资金流水
 */
public class CapitalFlowAdapter extends BaseAdapter {

	private List<CapitalFlowBean> items;
	private Context context;
	private LayoutInflater inflater;

	public CapitalFlowAdapter(List<CapitalFlowBean> items, Context context) {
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
			view = inflater.inflate(R.layout.capital_flow_item_layout, parent, false);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		CapitalFlowBean capitalFlowBean = items.get(position);

		viewHolder.nameView.setText(TextUtils.isEmpty(capitalFlowBean.getCapFlwTypINm()) ? "--" :  capitalFlowBean.getCapFlwTypINm());
		String balanceStr = TextUtils.isEmpty(capitalFlowBean.getAvalBalAmt()) ? "--" : capitalFlowBean.getAvalBalAmt();
		viewHolder.balanceView.setText("可用现金："+balanceStr);
		viewHolder.dateView.setText(TextUtils.isEmpty(capitalFlowBean.getFlwTm()) ? "--" : capitalFlowBean.getFlwTm());
		// A flag of exactly 10201 shows the amount in green with "-" prepended; every other flag
		// shows red with "+". The string is used as given, so "100.00" becomes "-100.00" or
		// "+100.00". Both branches set the color, so a recycled row never keeps the previous
		// item's color.
		if (capitalFlowBean.getFlwTvrFlgId() == 10201) {
			viewHolder.amountView.setTextColor(ContextCompat.getColor(context, R.color.trade_aar_green));
			viewHolder.amountView.setText(TextUtils.isEmpty(capitalFlowBean.getFlwAmt()) ? ("--") : ("-" + capitalFlowBean.getFlwAmt()));
		}else {
			viewHolder.amountView.setTextColor(ContextCompat.getColor(context, R.color.trade_aar_red));
			viewHolder.amountView.setText(TextUtils.isEmpty(capitalFlowBean.getFlwAmt()) ? ("--") : ("+" + capitalFlowBean.getFlwAmt()));
		}

		return view;
	}

	/**
	 * Caches the four text views of one capital flow row.
	 */
	static class ViewHolder{
		TextView nameView;
		TextView balanceView;
		TextView amountView;
		TextView dateView;
		ViewHolder(View convertView){
			nameView = convertView.findViewById(R.id.tv_name);
			balanceView = convertView.findViewById(R.id.tv_balance);
			amountView = convertView.findViewById(R.id.tv_amount);
			dateView = convertView.findViewById(R.id.tv_date);
		}
	}
}
