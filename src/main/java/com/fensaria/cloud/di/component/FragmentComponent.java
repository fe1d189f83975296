/*
 * Declares the injection entry points for fragments: one inject overload per fragment type, each
 * filling that fragment's dependencies from the application graph. The overload is chosen by the
 * argument's compile-time type. Supporting a new fragment therefore needs both an overload here
 * and a matching helper in the implementing class.
 */
package com.fensaria.cloud.di.component;

import com.fensaria.cloud.ui.fragment.CapitalFlowFragment;
import com.fensaria.cloud.ui.fragment.CurrentTradeFragment;
import com.fensaria.cloud.ui.fragment.ExperienceFragment;
import com.fensaria.cloud.ui.fragment.HistoryTradeFragment;
import com.fensaria.cloud.ui.fragment.HomeFragment;
import com.fensaria.cloud.ui.fragment.IntegralFlowFragment;
import com.fensaria.cloud.ui.fragment.JoinExperienceFragment;
import com.fensaria.cloud.ui.fragment.MyExperienceFragment;
import com.fensaria.cloud.ui.fragment.PersonalFragment;
import com.fensaria.cloud.ui.fragment.ProductFragment;
import com.fensaria.cloud.ui.fragment.QuotaFlowFragment;
import com.fensaria.cloud.ui.fragment.TradeChangeFlowFragment;
import com.fensaria.cloud.ui.fragment.TradeManageFlowFragment;

public interface FragmentComponent {
    /**
     * Works by side effect: the fragment passed in is filled in place and nothing is returned.
     */
    void inject(HomeFragment homeFragment);

    void inject(ExperienceFragment experienceFragment);

    void inject(JoinExperienceFragment joinExperienceFragment);

    void inject(MyExperienceFragment myExperienceFragment);

    void inject(PersonalFragment personalFragment);

    void inject(ProductFragment productFragment);

    void inject(IntegralFlowFragment integralFlowFragment);

    void inject(CurrentTradeFragment currentTradeFragment);

    void inject(HistoryTradeFragment historyTradeFragment);

    void inject(QuotaFlowFragment quotaFlowFragment);

    void inject(CapitalFlowFragment capitalFlowFragment);

    void inject(TradeChangeFlowFragment tradeChangeFlowFragment);

    void inject(TradeManageFlowFragment tradeManageFlowFragment);

}
