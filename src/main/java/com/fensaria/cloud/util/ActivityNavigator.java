/*
 * Builds explicit intents for the recharge, real-name, card-binding, trade-authorization and
 * trade-agreement screens and starts them from the given activity. Recharge and trade
 * authorization use the fixed request codes 2001 and 2003. The real-name and card screens take the
 * caller's code. The agreement screen is started without expecting a result, so the caller's
 * onActivityResult has to match these codes.
 */
package com.fensaria.cloud.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.ui.activity.BindCardActivity;
import com.fensaria.cloud.ui.activity.RechargeActivity;
import com.fensaria.cloud.ui.activity.RequestH5Activity;
import com.fensaria.cloud.ui.activity.ValidateIDCardActivity;
import com.torlador.library.activity.TradeAuthorizeActivity;
import com.torlador.library.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class ActivityNavigator {

    /**
     * 跳转充值
     *
     * @param amount 充值金额，为 0 时不传
     */
    public static void startRecharge(Activity activity, double amount) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        // An amount of exactly 0 leaves RECHARGE_MONEY out, so the recharge screen receives no
        // amount rather than 0.
        if (amount != 0) {
            intent.putExtra("RECHARGE_MONEY", amount);
        }
        activity.startActivityForResult(intent, 2001);
    }


    /**
     * 跳转实名认证
     *
     * @param needBindCard 是否需要绑定银行卡
     */
    public static void startValidateIdCard(Activity activity, boolean needBindCard, int requestCode) {
        Intent intent = new Intent(activity, ValidateIDCardActivity.class);
        intent.putExtra("CONTINUE_BIND_CARD", needBindCard);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 跳转银行卡绑定
     */
    public static void startBindCard(Activity activity, String realName, int requestCode) {
        Intent intent = new Intent(activity, BindCardActivity.class);
        // Null or empty names are not put, which leaves USER_REAL_NAME absent instead of blank.
        if (!TextUtils.isEmpty(realName)) {
            intent.putExtra("USER_REAL_NAME", realName);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转交易授权
     */
    public static void startTradeAuthorize(Activity activity, String accountCode) {
        // The library's ApiClient is configured with the app's base URL plus the V1.0/ path and
        // the shared HTTP client before TradeAuthorizeActivity starts, since that screen makes its
        // requests through ApiClient.
        ApiClient.getInstance().init(ServerUrls.getInstance().getBaseUrl() + "V1.0/",
                App.getAppComponent().getHttpClient());
        ApiClient.getInstance().setDebug(false);

        Intent intent = new Intent(activity, TradeAuthorizeActivity.class);
        intent.putExtra("ACCOUNT_CODE", accountCode);
        activity.startActivityForResult(intent, 2003);
    }


    /**
     * 跳转协议界面
     */
    @SuppressWarnings("unchecked")
    public static void startTradeAgreement(Activity activity, TradeBean trade) {
        Map<String, Object> query = new HashMap<>();
        // With a null trade the map stays empty, and the agreement page gets a query built from no
        // parameters.
        if (trade != null) {
            query.put("borrowAmount", trade.getBorrowAmount());
            query.put("productId", trade.getProductId());
            query.put("pzMultiple", trade.getPzMultiple());
        }
        Intent intent = new Intent(activity, RequestH5Activity.class)
                .putExtra("INTENT_TITLE", "操盘协议")
                .putExtra("INTENT_H5_URL_TAG", "trade")
                .putExtra("INTENT_H5_URL_PARAM", StringUtils.appendQuery(null, query));
        activity.startActivity(intent);
    }
}
