/*
 * Defines the callbacks for the card-binding screen and the three void requests that feed them.
 * BankCityPresenter adds nothing to View, so either name can be used for the screen.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.BankBean;
import com.fensaria.cloud.model.bean.CityBean;

import java.util.List;
import java.util.Map;

/**
 * Binding a bank card: banks, the cities of a province, and the bind request. The screen
 * implements BankCityPresenter, which is the View role under the screen's name.
 */
public interface BankCityContract {

    interface View extends BaseView {
        void showBanks(List<BankBean> banks);

        /**
         * provinceCode is the one the cities were asked for; "" asks for the provinces.
         */
        void showCities(List<CityBean> cities, String provinceCode);

        void onBindBankSuccess();
    }

    interface BankCityPresenter extends View {
    }

    interface Presenter {
        void loadBanks();

        /**
         * The code given here is echoed as the second argument of showCities, so the screen can
         * tell which list a reply belongs to.
         */
        void loadCity(String provinceCode);

        /**
         * Fields go as a string-to-string map, so numbers must be formatted as text before the
         * call.
         */
        void bindBank(Map<String, String> params);
    }
}
