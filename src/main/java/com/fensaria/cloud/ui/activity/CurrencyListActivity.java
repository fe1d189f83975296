/*
 * Shows the currencies from a bundled JSON asset in an expandable list whose groups stay open, and
 * hands the tapped currency back to the caller. initData reads the asset and parses it with Gson
 * into groups. It then fills the groups list, sets the adapter and expands each group. The child
 * click handler indexes into that same list, so the adapter and the handler must see the groups in
 * the same order.
 */
package com.fensaria.cloud.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.model.bean.CurrencyBean;
import com.fensaria.cloud.model.bean.CurrencyGroupBean;
import com.fensaria.cloud.ui.adapter.CurrencyListAdapter;
import com.fensaria.cloud.util.FileUtils;
import com.fensaria.cloud.util.GsonUtils;
import com.fensaria.cloud.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择币种。列表来自 assets/currency.json（分组 + 币种），选中的币种以 "CURRENCY" 返回给
 * CurrencyCalculatorActivity。
 */
public class CurrencyListActivity extends SimpleActivity {

    @BindView(R.id.elv_currency)
    ExpandableListView mElvCurrency;

    /**
     * This list is shared by the adapter and the click handler; click positions index straight
     * into it.
     */
    private List<CurrencyGroupBean> groups = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_list;
    }

    @Override
    protected void initViews() {
        // Groups are always open; tapping a group header does not fold it.
        mElvCurrency.setGroupIndicator(null);
        // Returning true consumes the click, so a group never collapses.
        mElvCurrency.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
    }

    @Override
    protected void initData() {
        CurrencyGroupBean[] array = GsonUtils.fromJson(readAsset("currency.json"), CurrencyGroupBean[].class);
        // A null result leaves groups empty, so the screen shows no rows.
        if (array != null) {
            groups.addAll(Arrays.asList(array));
        }
        mElvCurrency.setAdapter(new CurrencyListAdapter(this, groups));
        // Expanding has to follow setAdapter, because the list knows its groups only once the
        // adapter is set.
        for (int i = 0; i < groups.size(); i++) {
            mElvCurrency.expandGroup(i);
        }
    }

    @Override
    protected void initListeners() {
        mElvCurrency.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            CurrencyBean bean = groups.get(groupPosition).getList().get(childPosition);
            // CurrencyBean goes in as an extra, so it has to be Serializable or Parcelable.
            setResult(Activity.RESULT_OK, new Intent().putExtra("CURRENCY", bean));
            finish();
            return true;
        });
    }

    /**
     * Returns "" when the file cannot be read, which leaves the list empty.
     */
    private String readAsset(String fileName) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(getAssets().open(fileName), "UTF-8"));
            String line;
            // Line breaks are dropped, since JSON does not need them.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            LogUtils.logError("读取币种列表失败:" + e.getMessage());
        } finally {
            // This runs on success and failure alike; reader is still null if opening the file
            // failed.
            FileUtils.closeQuietly(reader);
        }
        return builder.toString();
    }

    @Override
    protected String getTitleText() {
        return "选择币种";
    }
}
