/*
 * Plain data holder extending BaseResp with a user's uid, nick, balance, level and a few text
 * fields; it has no logic, and each accessor reads or writes one field.
 */
package com.torlador.library.bean;

public class LoginResp extends BaseResp{

    /**
     * A float keeps about seven significant digits, so a balance such as 12345678.91 reads back as
     * 12345679.0.
     */
    private float balance;
    private String nick;
    private int times;
    private String verify;
    private String uid;
    private String userInfo;
    private int userLever;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public int getUserLever() {
        return userLever;
    }

    public void setUserLever(int userLever) {
        this.userLever = userLever;
    }
}
