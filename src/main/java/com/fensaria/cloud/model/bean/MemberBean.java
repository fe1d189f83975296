/*
 * Holds the user's profile: id, nickname, real name, phone, avatar path, verification flag and
 * level, with the cash account nested inside. One object therefore carries identity and balance
 * together to any screen that reads them.
 */
package com.fensaria.cloud.model.bean;

/**
 * The user's profile and cash account. headerImg is relative to the image base URL.
 */
public class MemberBean {

    private long id;
    private String userName;//昵称
    private String realName;//真实姓名
    private String telephone;//手机号
    private String headerImg;//头像
    private boolean validated;//是否实名认证
    /**
     * This is an int here, while LoginResp carries the same level as text.
     */
    private int level;//用户等级
    /**
     * This is a nested object with no initializer, so it is null unless the answer included it.
     */
    private AccountBean account;//资金账户

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getRealName() {
        return realName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public boolean isValidated() {
        return validated;
    }

    public int getLevel() {
        return level;
    }

    public AccountBean getAccount() {
        return account;
    }
}
