/*
 * Shows currencies grouped under headers in an expandable list. Each CurrencyGroupBean supplies a
 * header name and a child list, and counts and children are read from those lists on every call.
 * Group and child rows reuse recycled views. Each view keeps a ButterKnife-bound holder in its
 * tag, so view lookups happen only when a row is inflated.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensaria.cloud.R;
import com.fensaria.cloud.model.bean.CurrencyGroupBean;

import java.util.List;

public class CurrencyListAdapter extends BaseExpandableListAdapter {

    /**
     * Kept by reference, so counts and rows reflect the list's contents at the moment of each
     * call.
     */
    private List<CurrencyGroupBean> groups;
    private LayoutInflater inflater;

    public CurrencyListAdapter(Context ctx, List<CurrencyGroupBean> groups) {
        this.groups = groups;
        this.inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the group's child list every time, so a group with an empty list shows no
        // children.
        return groups.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids are positions within their group, so different groups repeat the same ids;
     * hasStableIds below reports false to match.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder viewHolder;
        // A null view is inflated and bound once; a recycled view brings its holder back from the
        // tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_currency_group, viewGroup, false);
            viewHolder = new GroupViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder)view.getTag();
        }
        viewHolder.tvGroupName.setText(groups.get(groupPosition).getGroupName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder viewHolder;
        // Same recycling as group rows, but with the child layout and holder.
        if (view == null) {
            view = inflater.inflate(R.layout.item_currency_child, viewGroup, false);
            viewHolder = new ChildViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder)view.getTag();
        }
        // Every element of a group's list must be a CurrencyBean, or this line throws
        // ClassCastException.
        viewHolder.tvCurrency.setText(groups.get(groupPosition).getList().get(childPosition).getName());
        return view;
    }

    /**
     * Returning true keeps every child row enabled, so child clicks reach the list's listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Binds its name TextView in the constructor, so a holder is ready as soon as it is created
     * for a new view.
     */
    static class GroupViewHolder {
        @BindView(R.id.tv_group_name)TextView tvGroupName;
        GroupViewHolder(View view) { ButterKnife.bind(this, view); }
    }

    static class ChildViewHolder {
        @BindView(R.id.tv_currency)TextView tvCurrency;
        ChildViewHolder(View view) { ButterKnife.bind(this, view); }
    }

}
