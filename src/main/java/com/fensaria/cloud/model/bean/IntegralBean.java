/*
 * Holds one points balance as a whole number, read through getBalance; it is 0 when nothing sets
 * it.
 */
package com.fensaria.cloud.model.bean;

/**
 * 积分账户. The balance is a whole number of points.
 */
public class IntegralBean {

    private int balance;//积分余额

    public int getBalance() {
        return balance;
    }
}
