/*
 * Supplies city names to a spinner-style widget, with one layout for the closed selection and
 * another for the drop-down rows. Both views use the same holder pattern: a recycled view carries
 * its ViewHolder in its tag, so the TextView lookup runs only when a view is first inflated.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.model.bean.CityBean;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    private List<CityBean> cities;
    private LayoutInflater inflater;

    public CityAdapter(List<CityBean> cities, Context context) {
        this.cities = cities;
        // The inflater comes from the context's system service and is reused for every row.
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is nothing to recycle; otherwise the tag set at inflation
        // already holds the holder.
        if (view == null) {
            view = inflater.inflate(R.layout.item_spinner_layout, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = view.findViewById(R.id.tv_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        viewHolder.textView.setText(cities.get(position).getNodeName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Same steps as getView, but with the drop-down row layout.
            view = inflater.inflate(R.layout.item_spinner_drop_down, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = view.findViewById(R.id.tv_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        viewHolder.textView.setText(cities.get(position).getNodeName());
        return view;
    }

    /**
     * Caches the name TextView of one row so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public TextView textView;
    }

}
