/*
 * Backs a spinner whose entries show each item's multiple followed by the character for times.
 * getView inflates the collapsed layout and getDropDownView the drop-down layout. Both reuse a
 * passed-in view when one exists and then only rebind the text. Item ids are their positions.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.model.bean.ProductSuspendBean;

import java.util.List;

public class ProductSuspendSpinnerAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * The list is held by reference, so edits to it show after the spinner rebinds. It must be
     * non-null, because getCount calls size on it.
     */
    private List<ProductSuspendBean> items;

    public ProductSuspendSpinnerAdapter(List<ProductSuspendBean> items, Context context) {
        this.items = items;
        inflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new view is inflated only when the spinner supplies none to reuse. attachToRoot is
            // false because the spinner attaches the view itself.
            convertView = inflater.inflate(R.layout.item_spinner_layout, parent, false);
        }
        TextView tvMultiple = convertView.findViewById(R.id.tv_name);
        tvMultiple.setText(String.valueOf(items.get(position).getMultiple()).concat("倍"));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_spinner_drop_down, parent, false);
        }
        TextView tvMultiple = convertView.findViewById(R.id.tv_name);
        tvMultiple.setText(String.valueOf(items.get(position).getMultiple()).concat("倍"));
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id stays tied to an item only while the list order is
        // unchanged.
        return position;
    }
}
