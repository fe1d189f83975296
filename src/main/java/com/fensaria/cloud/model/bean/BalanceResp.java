/*
 * Response wrapper that exposes only the member, read-only with no setter.
 */
package com.fensaria.cloud.model.bean;

/**
 * The balance comes as member.account.balance; member stays null until it is set.
 */
public class BalanceResp extends BaseResp {

    private MemberBean member;

    public MemberBean getMember() {
        return member;
    }
}
