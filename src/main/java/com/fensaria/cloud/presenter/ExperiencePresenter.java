/*
 * Holds a DataManager for a PlainView screen but declares no requests of its own; all its
 * behaviour comes from BasePresenter.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.PlainPresenter;
import com.fensaria.cloud.a.PlainView;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.model.DataManager;

public class ExperiencePresenter extends BasePresenter<PlainView> implements PlainPresenter {
    private DataManager dataManager;

    public ExperiencePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
