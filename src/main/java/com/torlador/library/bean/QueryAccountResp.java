/*
 * Body of TradeApi.queryAccount: one QueryAccountBean, null until set, beside what BaseResp
 * carries.
 */
package com.torlador.library.bean;

public class QueryAccountResp extends BaseResp {

    private QueryAccountBean account;

    public QueryAccountBean getAccount() {
        return account;
    }

    public void setAccount(QueryAccountBean account) {
        this.account = account;
    }
}
