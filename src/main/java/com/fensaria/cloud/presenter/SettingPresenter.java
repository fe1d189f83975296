/*
 * Presenter for MemberView that keeps a DataManager from its constructor; loadData has an empty
 * body and makes no request.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.MemberPresenter;
import com.fensaria.cloud.a.MemberView;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.model.DataManager;

public class SettingPresenter extends BasePresenter<MemberPresenter> implements MemberView {
    private DataManager dataManager;

    public SettingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadData() {
    }
}
