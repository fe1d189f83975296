/*
 * Binds held stock positions to rows of shares_list_item for a ListView, reusing views through a
 * tagged ViewHolder. Each row shows name, code, market value, profit or loss with its ratio, held
 * and available quantity, cost and price. The profit text and the price are colored green or red
 * by comparing the stock balance with the cost.
 */
package com.torlador.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlador.library.R;
import com.torlador.library.bean.SharesBean;
import com.torlador.library.util.PriceFormatter;

import java.util.List;

public class SharesAdapter extends BaseAdapter {

	private List<SharesBean> items;
	private Context context;
	private LayoutInflater inflater;

	public SharesAdapter(List<SharesBean> items, Context context) {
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
		// Read before the view is prepared, so an out-of-range position throws before any
		// inflation.
		SharesBean sharesBean = items.get(position);
		ViewHolder viewHolder;
		if (view == null) {
			view = inflater.inflate(R.layout.shares_list_item, parent, false);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// Market value is quantity times price before formatting, e.g. 200 × 12.5 gives 2500.
		// Profit reads "loss( ratio% )" with the ratio printed as stored, not multiplied by 100.
		// Cost and price are shown unformatted. The cost text uses getCostValue, while the color
		// test below uses getCost.
		viewHolder.nameView.setText(sharesBean.getStockName());
		viewHolder.codeView.setText(sharesBean.getStockCode());
		// 当前市值
		viewHolder.marketValueView.setText(PriceFormatter.format(sharesBean.getQty() * sharesBean.getPrice()));
		// 盈亏
		viewHolder.earnOrLossView.setText(PriceFormatter.format(sharesBean.getLoss()) + "( " + PriceFormatter.format(sharesBean.getLossRatio()) + "% )");
		// 持仓数量
		viewHolder.positionAmountView.setText(sharesBean.getQty() + "");
		// 可用数量
		viewHolder.canUseAmountView.setText(sharesBean.getAvailableQty() + "");
		// 成本
		viewHolder.costView.setText(sharesBean.getCostValue()+"");
		// 现价
		viewHolder.priceView.setText(sharesBean.getPrice() + "");
		// Only a balance strictly below cost turns green; an equal balance is red. Both views are
		// recolored on every bind, so recycled rows do not keep old colors.
		if (sharesBean.getStockBalance() < sharesBean.getCost()) {
			//当前市值小于成本价格
			viewHolder.earnOrLossView.setTextColor(context.getResources().getColor(R.color.trade_aar_green));
			viewHolder.priceView.setTextColor(context.getResources().getColor(R.color.trade_aar_green));

		}else {
			//当前市值不小于成本价格
			viewHolder.earnOrLossView.setTextColor(context.getResources().getColor(R.color.trade_aar_red));
			viewHolder.priceView.setTextColor(context.getResources().getColor(R.color.trade_aar_red));
		}
		return view;
	}

	/**
	 * Caches one position row's eight text views.
	 */
	static class ViewHolder {
		TextView nameView;
		TextView codeView;
		TextView marketValueView;
		TextView earnOrLossView;
		TextView positionAmountView;
		TextView canUseAmountView;
		TextView costView;
		TextView priceView;

		ViewHolder(View convertView) {
			nameView = convertView.findViewById(R.id.tv_shares_name);
			codeView = convertView.findViewById(R.id.tv_shares_code);
			marketValueView = convertView.findViewById(R.id.tv_market_value);
			earnOrLossView = convertView.findViewById(R.id.tv_earn_or_loss);
			positionAmountView = convertView.findViewById(R.id.tv_position_amount);
			canUseAmountView = convertView.findViewById(R.id.tv_can_use_amount);
			costView = convertView.findViewById(R.id.tv_cost);
			priceView = convertView.findViewById(R.id.tv_price);

		}
	}
}
