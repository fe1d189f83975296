/*
 * Converts an entered amount between two currencies. The pair is held as codes in fromCode and
 * toCode, with display names in the two text views. Tapping either name opens
 * CurrencyListActivity, and onActivityResult writes the picked code and name back. The swap button
 * exchanges both at once. The search button checks the amount and requests the rate for the
 * current codes through the injected DataManager. It then shows the rate and the converted amount.
 */
package com.fensaria.cloud.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.di.component.DaggerActivityComponent;
import com.fensaria.cloud.di.module.ActivityModule;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.CurrencyBean;
import com.fensaria.cloud.model.bean.HuilvResp;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.util.ToastUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

public class CurrencyCalculatorActivity extends SimpleActivity{

    @BindView(R.id.tv_from) TextView tvFrom;
    @BindView(R.id.tv_swap)Button btSwap;
    @BindView(R.id.tv_to) TextView tvTo;
    @BindView(R.id.et_amount) EditText etAmount;
    @BindView(R.id.bt_search)Button btSearch;
    @BindView(R.id.tv_rate) TextView tvRate;
    @BindView(R.id.tv_result) TextView tvResult;

    /**
     * Null until initPresenter runs the Dagger injection; queryExchange relies on it being set.
     */
    @Inject DataManager dataManager;

    /**
     * The constants are static compile-time values, so they are available here even though they
     * are declared below.
     */
    private String fromCode = DEFAULT_FROM_CODE;
    private String toCode = DEFAULT_TO_CODE;

    private static final String DEFAULT_FROM_CODE = "CNY";

    private static final String DEFAULT_TO_CODE = "USD";

    @Override
    protected void initPresenter() {
        super.initPresenter();

        // Builds the activity component from the app-wide component and injects this instance,
        // filling dataManager.
        DaggerActivityComponent.builder()
                .setDependencies(App.getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The request codes 1 and 2 are what onActivityResult uses to decide which side of the
        // pair to update.
        tvFrom.setOnClickListener(v -> openActivityForResult(CurrencyListActivity.class, 1));
        tvTo.setOnClickListener(v -> openActivityForResult(CurrencyListActivity.class, 2));
        btSwap.setOnClickListener(v -> swapCurrencies());
        btSearch.setOnClickListener(v -> {
            String amountStr = etAmount.getText().toString().trim();
            // Only blank input is rejected here; non-numeric text still goes on to the query and
            // is parsed later by NumberUtils.parseAmount.
            if (TextUtils.isEmpty(amountStr)) {
                ToastUtils.showToast("请输入兑换金额");
                return;
            }
            queryExchange();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_calculator;
    }

    /**
     * Names and codes are swapped together so each label keeps matching its code, e.g. CNY/USD
     * becomes USD/CNY.
     */
    private void swapCurrencies(){
        String fromName = tvFrom.getText().toString();
        String toName = tvTo.getText().toString();
        tvFrom.setText(toName);
        tvTo.setText(fromName);

        String oldFromCode = fromCode;
        fromCode = toCode;
        toCode = oldFromCode;
    }

    @Override
    protected String getTitleText() {
        return "汇率计算器";
    }

    private void queryExchange(){
        // The loading indicator is hidden in handleResponse on success or in onError on failure;
        // onComplete does not touch it.
        showLoading();
        dataManager.getExchange("YOUR_EXCHANGE_APP_KEY", fromCode, toCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DisposableSubscriber<HuilvResp>() {
                    @Override
                    public void onNext(HuilvResp huilvResp) {
                        handleResponse(huilvResp);
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        LogUtils.logError("查询失败:" + t.getMessage());
                        ToastUtils.showToast("查询失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void handleResponse(HuilvResp response){
        hideLoading();
        // An error_code of 0 marks a usable result; any other code only shows the failure toast.
        if (response.getError_code() == 0) {
            showResult(response.getResult());
        } else {
            ToastUtils.showToast("查询失败");
        }
    }


    private void showResult(List<HuilvResp.ResultBean> list){
        // An empty list or a null first entry leaves the previous rate and result text unchanged.
        if (ListUtils.isListEmpty(list)) {
            return;
        }
        HuilvResp.ResultBean resultBean = list.get(0);
        if (resultBean == null) {
            return;
        }
        tvRate.setText("汇率：".concat(resultBean.getExchange()));
        // The converted value is the entered amount times the number parsed from the result field.
        // For example, 10 and "0.5" give "5.0" followed by a space and the target currency name.
        double amountD = NumberUtils.parseAmount(etAmount.getText().toString());
        double rateD = NumberUtils.parseAmount(resultBean.getResult());
        tvResult.setText("可换：" + amountD*rateD + " " + resultBean.getCurrencyT_Name());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, missing intent data or a missing CURRENCY extra leave the current
        // selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            CurrencyBean bean = (CurrencyBean) data.getSerializableExtra("CURRENCY");
            if (bean == null) {
                return;
            }
            // Request code 1 picks the source currency, 2 the target currency
            switch (requestCode){
                // Request codes other than 1 or 2 match neither case and change nothing.
                case 1:
                    fromCode = bean.getCode();
                    tvFrom.setText(bean.getName());
                    break;
                case 2:
                    toCode = bean.getCode();
                    tvTo.setText(bean.getName());
                    break;
            }
        }
    }
}
