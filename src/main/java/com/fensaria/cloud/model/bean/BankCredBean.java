/*
 * Read-only card record with no setters, so its fields can only be filled by deserialization.
 */
package com.fensaria.cloud.model.bean;

import java.io.Serializable;

/**
 * One bank card bound by the user. Serializable so it can be passed to BankCardActivity; its bank
 * is a BankBean, which is Serializable too.
 */
public class BankCredBean implements Serializable {

    private String cardNo;//银行卡号
    private String bankName;//银行名称
    private String outletsName;//开户网点，为空时提现前须补填
    /**
     * Defaults to null when the response omits it, so code reading the logo must check it first.
     */
    private BankBean bank;//银行信息（logo）

    public String getCardNo() {
        return cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getOutletsName() {
        return outletsName;
    }

    public BankBean getBank() {
        return bank;
    }
}
