/*
 * Declares the injection entry points for the app's activity screens, with one inject overload per
 * activity class. The compiler picks the overload from the argument's declared type.
 * DaggerActivityComponent implements each overload by filling that activity's fields: most screens
 * receive a newly built presenter, some receive the DataManager directly, and two also receive a
 * TradeManager. Adding a method here requires a matching override in DaggerActivityComponent, or
 * that class stops compiling.
 */
package com.fensaria.cloud.di.component;

import com.fensaria.cloud.ui.activity.AboutUsActivity;
import com.fensaria.cloud.ui.activity.ApplyExperienceActivity;
import com.fensaria.cloud.ui.activity.ApplyTradeActivity;
import com.fensaria.cloud.ui.activity.BindCardActivity;
import com.fensaria.cloud.ui.activity.ChooseCouponsActivity;
import com.fensaria.cloud.ui.activity.CurrencyCalculatorActivity;
import com.fensaria.cloud.ui.activity.ExperienceContractDetailActivity;
import com.fensaria.cloud.ui.activity.ForgetPassActivity;
import com.fensaria.cloud.ui.activity.HistoryExperienceContractDetailActivity;
import com.fensaria.cloud.ui.activity.IntegralCouponActivity;
import com.fensaria.cloud.ui.activity.LimitStockActivity;
import com.fensaria.cloud.ui.activity.LoginActivity;
import com.fensaria.cloud.ui.activity.MainActivity;
import com.fensaria.cloud.ui.activity.MessageCenterActivity;
import com.fensaria.cloud.ui.activity.MessageDetailActivity;
import com.fensaria.cloud.ui.activity.MessageListActivity;
import com.fensaria.cloud.ui.activity.ModifyNumberActivity;
import com.fensaria.cloud.ui.activity.ModifyPasswordActivity;
import com.fensaria.cloud.ui.activity.OffLineRechargeActivity;
import com.fensaria.cloud.ui.activity.PersonalSettingActivity;
import com.fensaria.cloud.ui.activity.RechargeActivity;
import com.fensaria.cloud.ui.activity.RechargeRecordActivity;
import com.fensaria.cloud.ui.activity.RequestH5Activity;
import com.fensaria.cloud.ui.activity.ResetPasswordActivity;
import com.fensaria.cloud.ui.activity.StockSuspendedActivity;
import com.fensaria.cloud.ui.activity.SuggestionActivity;
import com.fensaria.cloud.ui.activity.TradeAddDepositActivity;
import com.fensaria.cloud.ui.activity.TradeChangesActivity;
import com.fensaria.cloud.ui.activity.TradeConvertActivity;
import com.fensaria.cloud.ui.activity.TradeDetailsActivity;
import com.fensaria.cloud.ui.activity.TradeDrawCashActivity;
import com.fensaria.cloud.ui.activity.TradeEnlargeActivity;
import com.fensaria.cloud.ui.activity.TradeFlowActivity;
import com.fensaria.cloud.ui.activity.TradeHistoryDetailActivity;
import com.fensaria.cloud.ui.activity.TradeRenewActivity;
import com.fensaria.cloud.ui.activity.TradeShrinkActivity;
import com.fensaria.cloud.ui.activity.ValidateIDCardActivity;
import com.fensaria.cloud.ui.activity.WelfareActivity;
import com.fensaria.cloud.ui.activity.WithdrawActivity;

public interface ActivityComponent {

    /**
     * MainActivity gets a new SettingPresenter built around the DataManager on each call.
     */
    public void inject(MainActivity activity);


    /**
     * CurrencyCalculatorActivity gets the DataManager itself, not a presenter. The same holds for
     * ValidateIDCardActivity, TradeFlowActivity, RechargeRecordActivity, ChooseCouponsActivity,
     * LimitStockActivity, TradeHistoryDetailActivity, RequestH5Activity, StockSuspendedActivity,
     * TradeChangesActivity and the message center, list and detail screens.
     */
    public void inject(CurrencyCalculatorActivity activity);
    public void inject(LoginActivity activity);
    /**
     * ForgetPassActivity is given a VerifyCodePresenter, while ResetPasswordActivity below gets
     * the PasswordPresenter.
     */
    public void inject(ForgetPassActivity activity);
    public void inject(ResetPasswordActivity activity);
    public void inject(PersonalSettingActivity activity);
    public void inject(ModifyNumberActivity activity);
    public void inject(ValidateIDCardActivity activity);
    public void inject(BindCardActivity activity);
    public void inject(ModifyPasswordActivity activity);
    public void inject(RechargeActivity activity);
    public void inject(WithdrawActivity activity);
    public void inject(ApplyExperienceActivity activity);
    /**
     * Receives a HistoryExperienceContractPresenter and then a TradeManager. TradeDetailsActivity
     * is the only other screen given a TradeManager.
     */
    public void inject(ExperienceContractDetailActivity activity);
    /**
     * Gets the same presenter type as ExperienceContractDetailActivity, but its own instance and
     * no TradeManager.
     */
    public void inject(HistoryExperienceContractDetailActivity activity);
    public void inject(TradeFlowActivity activity);
    public void inject(WelfareActivity activity);
    public void inject(RechargeRecordActivity activity);
    public void inject(OffLineRechargeActivity activity);
    public void inject(ChooseCouponsActivity activity);
    public void inject(ApplyTradeActivity activity);
    public void inject(TradeConvertActivity activity);
    public void inject(TradeDetailsActivity activity);
    public void inject(LimitStockActivity activity);
    public void inject(TradeHistoryDetailActivity activity);
    public void inject(TradeAddDepositActivity activity);
    public void inject(TradeEnlargeActivity activity);
    public void inject(IntegralCouponActivity activity);
    public void inject(RequestH5Activity activity);
    public void inject(TradeShrinkActivity activity);
    public void inject(TradeRenewActivity activity);
    public void inject(TradeDrawCashActivity activity);
    /**
     * SuggestionActivity is given a MessagePresenter.
     */
    public void inject(SuggestionActivity activity);
    public void inject(StockSuspendedActivity activity);
    public void inject(TradeChangesActivity activity);
    public void inject(MessageCenterActivity activity);
    public void inject(MessageListActivity activity);
    public void inject(MessageDetailActivity activity);
    /**
     * AboutUsActivity gets only an AppUpdateManager, with no presenter or DataManager.
     */
    public void inject(AboutUsActivity activity);
}
