/*
 * Hosts the trading tabs (buy, position, sell, cancel and search) for one account, and swaps a
 * newly built fragment into fl_authorize_contain whenever the radio selection changes. onCreate
 * builds one argument bundle with the account and an optional stock code and installs the change
 * listener. Only after that does it check the initial tab, so that the listener creates the first
 * fragment. refresh, from ActionListener, queries the account again and writes the formatted
 * available amount into the quota view.
 */
package com.torlador.library.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torlador.library.BaseActivity;
import com.torlador.library.R;
import com.torlador.library.bean.QueryAccountBean;
import com.torlador.library.bean.QueryAccountResp;
import com.torlador.library.callback.ActionListener;
import com.torlador.library.callback.ActivityFinishListener;
import com.torlador.library.fragment.CancelOrderFragment;
import com.torlador.library.fragment.PositionFragment;
import com.torlador.library.fragment.PurchaseFragment;
import com.torlador.library.fragment.SearchOrderFragment;
import com.torlador.library.fragment.SellOutFragment;
import com.torlador.library.util.LogUtil;
import com.torlador.library.util.PriceFormatter;
import com.torlador.library.network.ApiClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 交易授权委托交易界面
 * 
 */
public class TradeAuthorizeActivity extends BaseActivity implements
        ActionListener {

    TextView backButton, titleView, currentQuotaView;

    RadioButton purchaseRadio, positionRadio, sellOutRadio, cancelOrderRadio,
            searchRadio;

    RadioGroup tradeGroup;

    // 传递给Fragment的参数
    Bundle argumentsBundle;

    // 账号code
    private String accountCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.trade_authorize_layout);

        backButton = findViewById(R.id.tv_back);
        titleView = findViewById(R.id.tv_title);
        currentQuotaView = findViewById(R.id.tv_current_quota);
        purchaseRadio = findViewById(R.id.rb_purchase);
        tradeGroup = findViewById(R.id.rg_trade_authorize);
        positionRadio = findViewById(R.id.rb_position);
        sellOutRadio = findViewById(R.id.rb_sell_out);
        cancelOrderRadio = findViewById(R.id.rb_cancle_order);
        searchRadio = findViewById(R.id.rb_search);

        // 操作的账号
        accountCode = getIntent().getStringExtra("ACCOUNT_CODE");

        // An empty account ends the activity before any fragment or listener exists. The return
        // stops onCreate from continuing after finish().
        if (TextUtils.isEmpty(accountCode)) {
            LogUtil.log("TradeAuthorizeActivity",
                    "you must put accout_code to this activity");
            finish();
            return;
        }

        // The same Bundle instance goes to every fragment that createFragment makes. All tabs
        // therefore see this account, and the stock code too when the caller passed a non-empty
        // STOCK_CODE.
        argumentsBundle = new Bundle();
        argumentsBundle.putString("ACCOUNT_CODE", accountCode);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("STOCK_CODE"))) {
            argumentsBundle.putString("STOCK_CODE",
                    getIntent().getStringExtra("STOCK_CODE"));
        }

        titleView.setText("委托交易");

        backButton.setOnClickListener(new ActivityFinishListener(TradeAuthorizeActivity.this));

        tradeGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {

                        // Each selection builds a fresh fragment that replaces the container's
                        // content. commitAllowingStateLoss lets the replace run even after the
                        // activity state has been saved, with the risk that the change is not
                        // restored.
                        FragmentTransaction transaction = getSupportFragmentManager()
                                .beginTransaction();
                        transaction.replace(R.id.fl_authorize_contain,
                                createFragment(checkedId));
                        transaction.commitAllowingStateLoss();
                    }
                });

        //判断是否隐藏购买的按钮，默认显示
        if (getIntent().getBooleanExtra("HIDE_PURCHASE", false)) {
            purchaseRadio.setVisibility(View.GONE);
        }

        // Must come after the listener is installed, because setChecked fires onCheckedChanged,
        // and that is what shows the first fragment.
        selectInitialTab();
    }

    /**
     * 创建指定业务的Fragment
     * 
     * @param checkedId
     * @return
     */
    private Fragment createFragment(int checkedId) {
        // Any id other than the four tested, including rb_search, falls through to the search
        // fragment.
        Fragment fragment;

        if (checkedId == R.id.rb_position) {
            // 持仓
            fragment = new PositionFragment();
            fragment.setArguments(argumentsBundle);
        } else if (checkedId == R.id.rb_purchase) {
            // 买入
            fragment = new PurchaseFragment();
            fragment.setArguments(argumentsBundle);
        } else if (checkedId == R.id.rb_sell_out) {
            // 卖出
            fragment = new SellOutFragment();
            fragment.setArguments(argumentsBundle);
        } else if (checkedId == R.id.rb_cancle_order) {
            // 撤单
            fragment = new CancelOrderFragment();
            fragment.setArguments(argumentsBundle);
        } else {
            // 查询
            fragment = new SearchOrderFragment();
            fragment.setArguments(argumentsBundle);
        }

        return fragment;
    }

    /**
     * 选择默认打开哪一个页面
     */
    private void selectInitialTab() {
        // The mapping is 0 for position, 2 for sell, 3 for cancel and 4 for search. A value of 1,
        // a missing extra or any other number selects buy.
        int flag = getIntent().getIntExtra("TRADE_FLAG", 1);
        switch (flag) {
            case 0:
                // 持仓
                positionRadio.setChecked(true);
                break;

            case 2:
                // 卖出
                sellOutRadio.setChecked(true);

                break;
            case 3:
                // 撤单
                cancelOrderRadio.setChecked(true);
                break;
            case 4:
                searchRadio.setChecked(true);
                break;
            default:
                // 买入
                purchaseRadio.setChecked(true);
                break;
        }
    }

    @Override
    public void refresh() {
        //查询额度
        queryAccount();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    /**
     * 查询账户信息
     */
    private void queryAccount() {

        showLoading();

        Call<QueryAccountResp> call = ApiClient.getInstance().getApi()
                .queryAccount(accountCode);

        call.enqueue(new retrofit2.Callback<QueryAccountResp>() {

            @Override
            public void onResponse(Call<QueryAccountResp> call, Response<QueryAccountResp> response) {

                hideLoading();

                // A non-2xx reply only hides the loading view. No message is shown, and the quota
                // keeps its previous text.
                if (!response.isSuccessful()) {
                    return;
                }

                // A 2xx reply that reports failure shows its resultMsg and leaves the quota
                // unchanged.
                if (!response.body().isSuccess()) {
                    showMessage(response.body().getResultMsg());
                } else {
                    showAvailable(response.body().getAccount());
                }
            }

            @Override
            public void onFailure(Call<QueryAccountResp> call, Throwable t) {
                hideLoading();
            }
        });

        calls.add(call);
    }

    private void showAvailable(QueryAccountBean account) {

        // A successful reply without an account leaves the quota view as it was.
        if (account == null) {
            return;
        }

        currentQuotaView.setText(PriceFormatter.format(account.getAvailable()));
    }
}
