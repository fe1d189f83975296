/*
 * Bundles the member profile, the bound bank cards and whether a withdrawal password exists into
 * one answer.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

/**
 * The user with bound cards. banks must be non-null when the user is saved.
 */
public class UserResp extends BaseResp {

    private MemberBean member;
    private List<BankCredBean> banks;//已绑定银行卡
    /**
     * Defaults to false, so a missing value reads as not set.
     */
    private boolean drawPwdSetted;//是否已设置提现密码

    public MemberBean getMember() {
        return member;
    }

    public List<BankCredBean> getBanks() {
        return banks;
    }

    public boolean isDrawPwdSetted() {
        return drawPwdSetted;
    }
}
