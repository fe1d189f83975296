/*
 * Extends BaseResp with one AccountBean under accountRpt, which stays null until set.
 */
package com.fensaria.cloud.model.bean;

public class AccountResp extends BaseResp{

    private AccountBean accountRpt;

    public AccountBean getAccountRpt() {
        return accountRpt;
    }

    public void setAccountRpt(AccountBean accountRpt) {
        this.accountRpt = accountRpt;
    }
}
