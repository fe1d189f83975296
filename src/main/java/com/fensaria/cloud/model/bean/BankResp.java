/*
 * BaseResp subclass whose only addition is the read-only bank list.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

/**
 * The banks a card can be bound to; the list stays null until it is set.
 */
public class BankResp extends BaseResp {

    private List<BankBean> banks;

    public List<BankBean> getBanks() {
        return banks;
    }
}
