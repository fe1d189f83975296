/*
 * Fills fragments with what they need from the application graph. Each inject overload routes to a
 * private helper. Some helpers build a fresh presenter around the DataManager and hand it to
 * FragmentPresenterInjector. Others pass the DataManager itself to a per-fragment or list-fragment
 * injector. The only state is the AppDependencies taken from the Builder, which must be set before
 * build(). Presenters are not cached, so injecting the same fragment twice gives it a new
 * presenter, while the DataManager is whatever the app graph returns on each call.
 */
package com.fensaria.cloud.di.component;

import com.fensaria.cloud.base.FragmentPresenterInjector;
import com.fensaria.cloud.base.ListFragmentDataInjector;
import com.fensaria.cloud.presenter.ExperiencePresenter;
import com.fensaria.cloud.presenter.HomePresenter;
import com.fensaria.cloud.presenter.JoinExperiencePresenter;
import com.fensaria.cloud.presenter.ProductColumnPresenter;
import com.fensaria.cloud.presenter.UserInfoPresenter;
import com.fensaria.cloud.ui.fragment.CapitalFlowFragment;
import com.fensaria.cloud.ui.fragment.CurrentTradeFragment;
import com.fensaria.cloud.ui.fragment.CurrentTradeFragmentInjector;
import com.fensaria.cloud.ui.fragment.ExperienceFragment;
import com.fensaria.cloud.ui.fragment.HistoryTradeFragment;
import com.fensaria.cloud.ui.fragment.HistoryTradeFragmentInjector;
import com.fensaria.cloud.ui.fragment.HomeFragment;
import com.fensaria.cloud.ui.fragment.IntegralFlowFragment;
import com.fensaria.cloud.ui.fragment.JoinExperienceFragment;
import com.fensaria.cloud.ui.fragment.MyExperienceFragment;
import com.fensaria.cloud.ui.fragment.MyExperienceFragmentInjector;
import com.fensaria.cloud.ui.fragment.PersonalFragment;
import com.fensaria.cloud.ui.fragment.ProductFragment;
import com.fensaria.cloud.ui.fragment.QuotaFlowFragment;
import com.fensaria.cloud.ui.fragment.TradeChangeFlowFragment;
import com.fensaria.cloud.ui.fragment.TradeManageFlowFragment;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * The source of the DataManager for every presenter and fragment. It is asked again on each
     * injection instead of the DataManager being stored here.
     */
    private AppDependencies appComponent;

    private DaggerFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
    }

    /**
     * Builds a new presenter on every call. If the app graph returns a null DataManager, this
     * throws NullPointerException with the given message instead of creating a presenter with a
     * null dependency.
     */
    private HomePresenter homePresenter() {
        return new HomePresenter(Preconditions.checkNotNull(appComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same pattern as homePresenter: one new instance per injection, around the DataManager from
     * the app graph.
     */
    private ExperiencePresenter experiencePresenter() {
        return new ExperiencePresenter(Preconditions.checkNotNull(appComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private JoinExperiencePresenter joinExperiencePresenter() {

        return new JoinExperiencePresenter(Preconditions.checkNotNull(appComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * PersonalFragment is given a UserInfoPresenter, which is created here.
     */
    private UserInfoPresenter personalPresenter() {
        return new UserInfoPresenter(Preconditions.checkNotNull(appComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * ProductFragment is given a ProductColumnPresenter, which is created here.
     */
    private ProductColumnPresenter productPresenter() {
        return new ProductColumnPresenter(Preconditions.checkNotNull(appComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each inject overload only delegates to its private helper. The declared type of the argument
     * at the call site selects which overload, and so which dependencies, a fragment receives.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(ExperienceFragment experienceFragment) {
        injectExperienceFragment(experienceFragment);
    }

    @Override
    public void inject(JoinExperienceFragment joinExperienceFragment) {
        injectJoinExperienceFragment(joinExperienceFragment);
    }

    @Override
    public void inject(MyExperienceFragment myExperienceFragment) {
        injectMyExperienceFragment(myExperienceFragment);
    }

    @Override
    public void inject(PersonalFragment personalFragment) {
        injectPersonalFragment(personalFragment);
    }

    @Override
    public void inject(ProductFragment productFragment) {
        injectProductFragment(productFragment);
    }

    @Override
    public void inject(IntegralFlowFragment integralFlowFragment) {
        injectIntegralFlowFragment(integralFlowFragment);
    }

    @Override
    public void inject(CurrentTradeFragment currentTradeFragment) {
        injectCurrentTradeFragment(currentTradeFragment);
    }

    @Override
    public void inject(HistoryTradeFragment historyTradeFragment) {
        injectHistoryTradeFragment(historyTradeFragment);
    }

    @Override
    public void inject(QuotaFlowFragment quotaFlowFragment) {
        injectQuotaFlowFragment(quotaFlowFragment);
    }

    @Override
    public void inject(CapitalFlowFragment capitalFlowFragment) {
        injectCapitalFlowFragment(capitalFlowFragment);
    }

    @Override
    public void inject(TradeChangeFlowFragment tradeChangeFlowFragment) {
        injectTradeChangeFlowFragment(tradeChangeFlowFragment);
    }

    @Override
    public void inject(TradeManageFlowFragment tradeManageFlowFragment) {
        injectTradeManageFlowFragment(tradeManageFlowFragment);
    }

    /**
     * Presenter-based fragments all go through FragmentPresenterInjector. The returned instance is
     * ignored by inject().
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, homePresenter());
        return instance;
    }

    private ExperienceFragment injectExperienceFragment(ExperienceFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, experiencePresenter());
        return instance;
    }

    private JoinExperienceFragment injectJoinExperienceFragment(JoinExperienceFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, joinExperiencePresenter());
        return instance;
    }

    /**
     * This fragment is given the DataManager directly through its own injector, not through a
     * presenter.
     */
    private MyExperienceFragment injectMyExperienceFragment(MyExperienceFragment instance) {
        MyExperienceFragmentInjector.injectDataManager(instance, Preconditions.checkNotNull(appComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PersonalFragment injectPersonalFragment(PersonalFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, personalPresenter());
        return instance;
    }

    private ProductFragment injectProductFragment(ProductFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, productPresenter());
        return instance;
    }

    private IntegralFlowFragment injectIntegralFlowFragment(IntegralFlowFragment instance) {
        // The integral, quota, capital, trade-change and trade-manage flow fragments all share
        // ListFragmentDataInjector. Each of them receives only the DataManager.
        ListFragmentDataInjector.injectDataManager(instance, Preconditions.checkNotNull(appComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private CurrentTradeFragment injectCurrentTradeFragment(CurrentTradeFragment instance) {
        // The current and history trade fragments use their own injectors instead of the list
        // injector, though they too receive only the DataManager.
        CurrentTradeFragmentInjector.injectDataManager(instance, Preconditions.checkNotNull(appComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private HistoryTradeFragment injectHistoryTradeFragment(HistoryTradeFragment instance) {
        HistoryTradeFragmentInjector.injectDataManager(instance, Preconditions.checkNotNull(appComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private QuotaFlowFragment injectQuotaFlowFragment(QuotaFlowFragment instance) {
        ListFragmentDataInjector.injectDataManager(instance, Preconditions.checkNotNull(appComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private CapitalFlowFragment injectCapitalFlowFragment(CapitalFlowFragment instance) {
        ListFragmentDataInjector.injectDataManager(instance, Preconditions.checkNotNull(appComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private TradeChangeFlowFragment injectTradeChangeFlowFragment(TradeChangeFlowFragment instance) {
        ListFragmentDataInjector.injectDataManager(instance, Preconditions.checkNotNull(appComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private TradeManageFlowFragment injectTradeManageFlowFragment(TradeManageFlowFragment instance) {
        ListFragmentDataInjector.injectDataManager(instance, Preconditions.checkNotNull(appComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }


    /**
     * Holds the app dependencies until build(). Unlike the app graph's builder, nothing here has a
     * default.
     */
    public static final class Builder {
        private AppDependencies appComponent;

        private Builder() {
        }

        public FragmentComponent build() {
            // Throws IllegalStateException when appComponent(...) was never called, so every built
            // component has a non-null app graph to read from.
            if (appComponent == null) {
                throw new IllegalStateException(AppDependencies.class.getCanonicalName() + " must be set");
            }
            return new DaggerFragmentComponent(this);
        }

        public Builder appComponent(AppDependencies appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
