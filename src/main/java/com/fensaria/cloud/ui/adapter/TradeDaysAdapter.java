/*
 * Lists trading-day counts for a spinner-style widget and labels each number with the trading-day
 * suffix, in both the closed and the drop-down layouts. The list is supplied through setItems and
 * read on every call. Rows reuse recycled views, with a ViewHolder kept in each view's tag.
 */
package com.fensaria.cloud.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensaria.cloud.R;

import java.util.List;

public class TradeDaysAdapter extends BaseAdapter {

    /**
     * Null until setItems is called. getCount reads its size, so items must be set before the
     * adapter is used.
     */
    private List<Integer> items;

    @Override
    public Object getItem(int position) {
        // Returns the boxed Integer at the given position.
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<Integer> getItems() {
        return items;
    }

    /**
     * Only replaces the reference; shown views update only after the adapter's data-changed
     * notification.
     */
    public void setItems(List<Integer> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public Integer getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_spinner_layout, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = view.findViewById(R.id.tv_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        // For example, an item of 5 shows as "5个交易日".
        viewHolder.textView.setText(getItemAt(position) + "个交易日");
        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Drop-down rows use their own layout but show the same text.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_spinner_drop_down, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = view.findViewById(R.id.tv_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        viewHolder.textView.setText(getItemAt(position) + "个交易日");
        return view;
    }

    public static class ViewHolder {
        public TextView textView;
    }

}
