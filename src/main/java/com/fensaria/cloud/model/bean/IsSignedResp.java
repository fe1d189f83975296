/*
 * Extends BaseResp with a signed-in flag and a count of signed days. The flag's accessors are
 * isSigned and setSigned, and the setter's parameter is named signed.
 */
package com.fensaria.cloud.model.bean;

public class IsSignedResp extends BaseResp {

    private boolean isSigned;
    private int signedDays;

    public boolean isSigned() {
        return isSigned;
    }

    public void setSigned(boolean signed) {
        isSigned = signed;
    }

    public int getSignedDays() {
        return signedDays;
    }

    public void setSignedDays(int signedDays) {
        this.signedDays = signedDays;
    }
}
