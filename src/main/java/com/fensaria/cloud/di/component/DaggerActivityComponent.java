/*
 * Implements ActivityComponent by wiring each activity's fields from an AppDependencies and an
 * ActivityModule, both supplied through the Builder. Each inject call routes to a private
 * injectMembers overload. That overload either builds a fresh presenter around the DataManager and
 * passes it to ActivityPresenterInjector, or hands the DataManager, a TradeManager or an
 * AppUpdateManager to a per-screen injector class. The DataManager is fetched from dependencies at
 * every injection and is not held by the component. The SimpleActivity behind TradeManager and
 * AppUpdateManager comes from one caching provider built in initialize. Builder.build refuses to
 * create the component until both inputs are set.
 */
package com.fensaria.cloud.di.component;

import com.fensaria.cloud.base.ActivityPresenterInjector;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.di.module.ActivityFactory;
import com.fensaria.cloud.di.module.ActivityModule;
import com.fensaria.cloud.model.AppUpdateManager;
import com.fensaria.cloud.model.TradeManager;
import com.fensaria.cloud.presenter.AccountPresenter;
import com.fensaria.cloud.presenter.BindCardPresenter;
import com.fensaria.cloud.presenter.DepositPresenter;
import com.fensaria.cloud.presenter.EnlargePresenter;
import com.fensaria.cloud.presenter.HistoryExperienceContractPresenter;
import com.fensaria.cloud.presenter.IntegralCouponPresenter;
import com.fensaria.cloud.presenter.LoginPresenter;
import com.fensaria.cloud.presenter.MessagePresenter;
import com.fensaria.cloud.presenter.OfflinePayPresenter;
import com.fensaria.cloud.presenter.PasswordPresenter;
import com.fensaria.cloud.presenter.ModifyPasswordPresenter;
import com.fensaria.cloud.presenter.PhoneVerifyPresenter;
import com.fensaria.cloud.presenter.ProfilePresenter;
import com.fensaria.cloud.presenter.RechargePresenter;
import com.fensaria.cloud.presenter.RenewPresenter;
import com.fensaria.cloud.presenter.SettingPresenter;
import com.fensaria.cloud.presenter.ShrinkPresenter;
import com.fensaria.cloud.presenter.SignInPresenter;
import com.fensaria.cloud.presenter.TradeConvertPresenter;
import com.fensaria.cloud.presenter.TradeDetailPresenter;
import com.fensaria.cloud.presenter.TradePresenter;
import com.fensaria.cloud.presenter.UserPresenter;
import com.fensaria.cloud.presenter.VerifyCodePresenter;
import com.fensaria.cloud.presenter.WithdrawPresenter;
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
import com.fensaria.cloud.ui.activity.ExperienceContractDetailInjector;
import com.fensaria.cloud.ui.activity.CurrencyCalculatorInjector;
import com.fensaria.cloud.ui.activity.ValidateIDCardInjector;
import com.fensaria.cloud.ui.activity.TradeFlowInjector;
import com.fensaria.cloud.ui.activity.RechargeRecordInjector;
import com.fensaria.cloud.ui.activity.ChooseCouponsInjector;
import com.fensaria.cloud.ui.activity.LimitStockInjector;
import com.fensaria.cloud.ui.activity.TradeDetailsInjector;
import com.fensaria.cloud.ui.activity.TradeHistoryDetailInjector;
import com.fensaria.cloud.ui.activity.RequestH5Injector;
import com.fensaria.cloud.ui.activity.StockSuspendedInjector;
import com.fensaria.cloud.ui.activity.TradeChangesInjector;
import com.fensaria.cloud.ui.activity.MessageCenterInjector;
import com.fensaria.cloud.ui.activity.MessageListInjector;
import com.fensaria.cloud.ui.activity.MessageDetailInjector;
import com.fensaria.cloud.ui.activity.AboutUsInjector;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Both fields are set once in initialize and not reassigned. A single component can therefore
 * inject any number of activities, building new objects each time except the cached
 * SimpleActivity.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Kept as the source rather than its result, so every injection calls dataManager() again and
   * uses whatever it returns at that moment.
   */
  private AppDependencies dependencies;
  /**
   * Shared by provideTradeManager and provideAppUpdateManager. Its get() builds the SimpleActivity
   * from the ActivityModule on first use and returns that same instance afterwards, so every
   * TradeManager and AppUpdateManager from this component wraps one SimpleActivity.
   */
  private Provider<SimpleActivity> simpleActivityProvider;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or a missing
   * dependencies object.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  
  /**
   * Returns an empty Builder. Both setActivityModule and setDependencies must be called, in either
   * order, before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  
  /**
   * Each get*Presenter asks dependencies for the DataManager again on every call. A null from
   * dataManager() throws NullPointerException with the given message, before any field of the
   * activity is set.
   */
  private SettingPresenter getSettingPresenter() {
    return new SettingPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves LoginActivity. Like its siblings, it returns a new presenter per injection and never
   * reuses one across activities.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves ForgetPassActivity.
   */
  private VerifyCodePresenter getVerifyCodePresenter() {
    return new VerifyCodePresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves ResetPasswordActivity.
   */
  private PasswordPresenter getPasswordPresenter() {
    return new PasswordPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves PersonalSettingActivity.
   */
  private ProfilePresenter getProfilePresenter() {
    return new ProfilePresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves ModifyNumberActivity.
   */
  private PhoneVerifyPresenter getPhoneVerifyPresenter() {
    return new PhoneVerifyPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves BindCardActivity.
   */
  private BindCardPresenter getBindCardPresenter() {
    return new BindCardPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves ModifyPasswordActivity; ResetPasswordActivity gets the separate PasswordPresenter.
   */
  private ModifyPasswordPresenter getModifyPasswordPresenter() {
    return new ModifyPasswordPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves RechargeActivity. OffLineRechargeActivity uses OfflinePayPresenter instead, and
   * RechargeRecordActivity gets only the DataManager.
   */
  private RechargePresenter getRechargePresenter() {
    return new RechargePresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * WithdrawActivity receives a UserPresenter. WithdrawPresenter goes to TradeDrawCashActivity
   * through getWithdrawPresenter.
   */
  private UserPresenter getUserPresenter() {
    return new UserPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves ApplyExperienceActivity.
   */
  private AccountPresenter getAccountPresenter() {
    return new AccountPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Called for both ExperienceContractDetailActivity and HistoryExperienceContractDetailActivity,
   * and each gets its own instance.
   */
  private HistoryExperienceContractPresenter getHistoryExperienceContractPresenter() {
    return new HistoryExperienceContractPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Builds a new TradeManager per call for ExperienceContractDetailActivity and
   * TradeDetailsActivity. Java evaluates arguments left to right, so the cached SimpleActivity is
   * fetched, and on first use created, before dataManager() is asked. A null DataManager therefore
   * throws only after that creation has happened.
   */
  private TradeManager provideTradeManager() {
    return new TradeManager(simpleActivityProvider.get(),
        Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves WelfareActivity.
   */
  private SignInPresenter getSignInPresenter() {
    return new SignInPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves OffLineRechargeActivity.
   */
  private OfflinePayPresenter getOfflinePayPresenter() {
    return new OfflinePayPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves ApplyTradeActivity.
   */
  private TradePresenter getTradePresenter() {
    return new TradePresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves TradeConvertActivity.
   */
  private TradeConvertPresenter getTradeConvertPresenter() {
    return new TradeConvertPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves TradeDetailsActivity, which also gets a TradeManager right after this presenter.
   */
  private TradeDetailPresenter getTradeDetailPresenter() {
    return new TradeDetailPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves TradeAddDepositActivity.
   */
  private DepositPresenter getDepositPresenter() {
    return new DepositPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves TradeEnlargeActivity.
   */
  private EnlargePresenter getEnlargePresenter() {
    return new EnlargePresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves IntegralCouponActivity.
   */
  private IntegralCouponPresenter getIntegralCouponPresenter() {
    return new IntegralCouponPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves TradeShrinkActivity.
   */
  private ShrinkPresenter getShrinkPresenter() {
    return new ShrinkPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves TradeRenewActivity.
   */
  private RenewPresenter getRenewPresenter() {
    return new RenewPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  private WithdrawPresenter getWithdrawPresenter() {
    return new WithdrawPresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Serves SuggestionActivity, not the message screens, which receive the DataManager directly.
   */
  private MessagePresenter getMessagePresenter() {
    return new MessagePresenter(Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  
  /**
   * Used only for AboutUsActivity. It is built like provideTradeManager, on the same cached
   * SimpleActivity and a freshly fetched DataManager.
   */
  private AppUpdateManager provideAppUpdateManager() {
    return new AppUpdateManager(simpleActivityProvider.get(),
        Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Copies the builder's two inputs into this component. The DataManager is not fetched here, so a
   * dependencies object whose dataManager() returns null still builds and fails only at the first
   * injection. Setter calls made on the builder after build do not reach this component.
   */
  private void initialize(final Builder builder) {
    this.dependencies = builder.dependencies;
    // wraps the module's activity factory in a caching provider
    this.simpleActivityProvider = dagger.internal.DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
  }

  /**
   * Each public inject overload forwards to the injectMembers overload of the same activity type
   * and drops its return value. Those private overloads are chosen at compile time, so the
   * declared type of the argument decides what gets injected.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(CurrencyCalculatorActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(ForgetPassActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(ResetPasswordActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(PersonalSettingActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(ModifyNumberActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(ValidateIDCardActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(BindCardActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(ModifyPasswordActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(RechargeActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(WithdrawActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(ApplyExperienceActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(ExperienceContractDetailActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(HistoryExperienceContractDetailActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(TradeFlowActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(WelfareActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(RechargeRecordActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(OffLineRechargeActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(ChooseCouponsActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(ApplyTradeActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(TradeConvertActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(TradeDetailsActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(LimitStockActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(TradeHistoryDetailActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(TradeAddDepositActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(TradeEnlargeActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(IntegralCouponActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(RequestH5Activity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(TradeShrinkActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(TradeRenewActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(TradeDrawCashActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(SuggestionActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(StockSuspendedActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(TradeChangesActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(MessageCenterActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(MessageListActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(MessageDetailActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(AboutUsActivity activity) {
    injectMembers(activity);
  }

  /**
   * Receives a SettingPresenter through ActivityPresenterInjector, the path every presenter-based
   * screen in this class uses.
   */
  private MainActivity injectMembers(MainActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getSettingPresenter());
    return instance;
  }

  /**
   * No presenter here. The DataManager is null-checked and handed to the screen's own injector,
   * the pattern shared by every injectDataManager call below.
   */
  private CurrencyCalculatorActivity injectMembers(CurrencyCalculatorActivity instance) {
    CurrencyCalculatorInjector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LoginActivity injectMembers(LoginActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getLoginPresenter());
    return instance;
  }

  private ForgetPassActivity injectMembers(ForgetPassActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getVerifyCodePresenter());
    return instance;
  }

  private ResetPasswordActivity injectMembers(ResetPasswordActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getPasswordPresenter());
    return instance;
  }

  private PersonalSettingActivity injectMembers(PersonalSettingActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getProfilePresenter());
    return instance;
  }

  private ModifyNumberActivity injectMembers(ModifyNumberActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getPhoneVerifyPresenter());
    return instance;
  }

  private ValidateIDCardActivity injectMembers(ValidateIDCardActivity instance) {
    ValidateIDCardInjector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BindCardActivity injectMembers(BindCardActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getBindCardPresenter());
    return instance;
  }

  private ModifyPasswordActivity injectMembers(ModifyPasswordActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getModifyPasswordPresenter());
    return instance;
  }

  private RechargeActivity injectMembers(RechargeActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getRechargePresenter());
    return instance;
  }

  private WithdrawActivity injectMembers(WithdrawActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getUserPresenter());
    return instance;
  }

  private ApplyExperienceActivity injectMembers(ApplyExperienceActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getAccountPresenter());
    return instance;
  }

  /**
   * Injects in two steps, each fetching the DataManager separately, with the presenter first. If
   * the second dataManager() call returns null, the exception leaves the activity with its
   * presenter set but no TradeManager.
   */
  private ExperienceContractDetailActivity injectMembers(ExperienceContractDetailActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getHistoryExperienceContractPresenter());
    ExperienceContractDetailInjector.injectTradeManager(instance, provideTradeManager());
    return instance;
  }

  private HistoryExperienceContractDetailActivity injectMembers(HistoryExperienceContractDetailActivity instance) {
    // Same presenter type as ExperienceContractDetailActivity, but nothing else is injected.
    ActivityPresenterInjector.injectPresenter(instance, getHistoryExperienceContractPresenter());
    return instance;
  }

  private TradeFlowActivity injectMembers(TradeFlowActivity instance) {
    TradeFlowInjector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WelfareActivity injectMembers(WelfareActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getSignInPresenter());
    return instance;
  }

  private RechargeRecordActivity injectMembers(RechargeRecordActivity instance) {
    RechargeRecordInjector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OffLineRechargeActivity injectMembers(OffLineRechargeActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getOfflinePayPresenter());
    return instance;
  }

  private ChooseCouponsActivity injectMembers(ChooseCouponsActivity instance) {
    ChooseCouponsInjector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ApplyTradeActivity injectMembers(ApplyTradeActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getTradePresenter());
    return instance;
  }

  private TradeConvertActivity injectMembers(TradeConvertActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getTradeConvertPresenter());
    return instance;
  }

  /**
   * Uses the same two-step order as ExperienceContractDetailActivity: TradeDetailPresenter first,
   * then a TradeManager that shares the component's cached SimpleActivity.
   */
  private TradeDetailsActivity injectMembers(TradeDetailsActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getTradeDetailPresenter());
    TradeDetailsInjector.injectTradeManager(instance, provideTradeManager());
    return instance;
  }

  private LimitStockActivity injectMembers(LimitStockActivity instance) {
    LimitStockInjector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TradeHistoryDetailActivity injectMembers(TradeHistoryDetailActivity instance) {
    TradeHistoryDetailInjector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TradeAddDepositActivity injectMembers(TradeAddDepositActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getDepositPresenter());
    return instance;
  }

  private TradeEnlargeActivity injectMembers(TradeEnlargeActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getEnlargePresenter());
    return instance;
  }

  private IntegralCouponActivity injectMembers(IntegralCouponActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getIntegralCouponPresenter());
    return instance;
  }

  private RequestH5Activity injectMembers(RequestH5Activity instance) {
    RequestH5Injector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TradeShrinkActivity injectMembers(TradeShrinkActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getShrinkPresenter());
    return instance;
  }

  private TradeRenewActivity injectMembers(TradeRenewActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getRenewPresenter());
    return instance;
  }

  private TradeDrawCashActivity injectMembers(TradeDrawCashActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getWithdrawPresenter());
    return instance;
  }

  private SuggestionActivity injectMembers(SuggestionActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, getMessagePresenter());
    return instance;
  }

  private StockSuspendedActivity injectMembers(StockSuspendedActivity instance) {
    StockSuspendedInjector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TradeChangesActivity injectMembers(TradeChangesActivity instance) {
    TradeChangesInjector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MessageCenterActivity injectMembers(MessageCenterActivity instance) {
    MessageCenterInjector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MessageListActivity injectMembers(MessageListActivity instance) {
    MessageListInjector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MessageDetailActivity injectMembers(MessageDetailActivity instance) {
    MessageDetailInjector.injectDataManager(instance, Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The only injection that goes through provideAppUpdateManager. If no TradeManager was built
   * earlier, this call is the one that first creates the cached SimpleActivity.
   */
  private AboutUsActivity injectMembers(AboutUsActivity instance) {
    AboutUsInjector.injectAppUpdateManager(instance, provideAppUpdateManager());
    return instance;
  }

  /**
   * Collects the two required inputs, and its setters return the builder for chaining. build may
   * be called more than once, and each call produces a separate component with its own
   * SimpleActivity cache.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private AppDependencies dependencies;

    private Builder() {
    }

    /**
     * Checks the module before the dependencies, so when both are missing the exception names only
     * ActivityModule. The message uses the canonical class name, e.g.
     * "com.fensaria.cloud.di.module.ActivityModule must be set".
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once rather than at build. A second call
     * replaces the earlier module.
     */
    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Follows the same null rule as setActivityModule. The object is only stored, not queried, so
     * its dataManager() is first called during an inject.
     */
    public Builder setDependencies(AppDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
