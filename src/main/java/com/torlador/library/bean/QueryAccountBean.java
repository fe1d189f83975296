/*
 * Carries a single account figure, the cash still free for buying, read-only.
 */
package com.torlador.library.bean;

/**
 * 账户信息: available is the cash that can still be used for buying.
 */
public class QueryAccountBean {

    private double available;

    public double getAvailable() {
        return available;
    }
}
