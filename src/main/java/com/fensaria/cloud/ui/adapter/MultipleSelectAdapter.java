/*
 * Shows leverage multiples, each labeled with the principal it implies for a chosen amount, and
 * marks one as selected. Callers set the amount and its bounds with setRange, toggle enabling with
 * setItemEnabled and pick the selected position with setSelectedPosition. None of these setters
 * refreshes rows, so the list must be rebound for changes to show.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class MultipleSelectAdapter extends BaseListAdapter<Integer> {

    private double value;
    private double maxValue;
    private double minValue;
    private boolean enabled;
    /**
     * This defaults to 0, so the first item counts as selected until it is set.
     */
    private int selectedPosition;

    public MultipleSelectAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        bindMultipleItem(helper, item);
    }

    public void setRange(int value, double minValue, double maxValue) {
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    protected void bindMultipleItem(BaseViewHolder helper, Integer item) {
        MultiFormatTextView view = helper.getView(R.id.mftv_multiple);
        if (enabled) {
            // The amount must lie within the bounds and be a whole multiple of 1000. Otherwise the
            // placeholder label is shown.
            if (value < minValue || value % 1000 != 0 || value > maxValue) {
                view.setTextMulti(item + "倍\n//s14杠杆本金");
            } else {
                // The principal is the amount divided by the multiple, rounded to the nearest
                // integer. For example, 10000 at 3x gives 3333.33, which is shown as 3333.
                view.setTextMulti(item + "倍\n" + (int) Math.rint(value / item) + "元");
            }
        } else {
            view.setTextMulti(item + "倍\n//s14杠杆本金");
        }
        view.setEnabled(enabled);
        // Selection compares against the current adapter position of the holder.
        view.setSelected(selectedPosition == helper.getAdapterPosition());
    }

    public void setItemEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
