/*
 * Carries the user level from a login or register answer as raw text.
 */
package com.fensaria.cloud.model.bean;

/**
 * Answer of login and register. The level is kept as text and parsed by the caller, so a number
 * or a string both read.
 */
public class LoginResp extends BaseResp {

    private String userLever;//用户等级

    public String getUserLever() {
        return userLever;
    }
}
