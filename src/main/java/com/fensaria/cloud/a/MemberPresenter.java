package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;

/**
 * Role of the main screen towards SettingPresenter. It asks for nothing beyond BaseView.
 */
public interface MemberPresenter extends BaseView {
}
