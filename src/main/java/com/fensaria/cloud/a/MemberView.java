package com.fensaria.cloud.a;

/**
 * Role of SettingPresenter towards the main screen.
 */
public interface MemberView {
}
