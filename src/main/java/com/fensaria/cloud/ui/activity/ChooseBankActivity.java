/*
 * Lists the banks handed over in the BANKS extra. A tap returns that row's position as
 * SELECT_POSITION with RESULT_OK and closes, and the caller indexes its own bank list with it.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.model.bean.BankBean;
import com.fensaria.cloud.ui.adapter.BankListAdapter;
import com.fensaria.cloud.widget.decoration.DividerItemDecoration2;

import java.util.List;

public class ChooseBankActivity extends SimpleActivity {


    @BindView(R.id.rv_banks)
    RecyclerView mRvBanks;

    BankListAdapter bankAdapter;

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {

        mRvBanks.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows exactly the list from the intent, so its positions match the caller's
        // list.
        bankAdapter = new BankListAdapter(this, R.layout.item_choose_bank, getBanksFromIntent());
        mRvBanks.setAdapter(bankAdapter);
        mRvBanks.addItemDecoration(new DividerItemDecoration2(this, 0));
        //添加点击事件
        bankAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent();
            // Only the index is returned, not the bank; the caller must still hold the same list
            // in the same order.
            intent.putExtra("SELECT_POSITION", position);
            setResult(RESULT_OK, intent);
            finish();

        });

    }

    private List<BankBean> getBanksFromIntent() {
        // 非空校验在上一个页面完成
        return getIntent().getParcelableArrayListExtra("BANKS");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_bank;
    }

    @Override
    protected String getTitleText() {
        return "选择银行";
    }

}
