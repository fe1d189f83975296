/*
 * Two fields shared by every reply type in this package; subclasses add their own payload on top.
 */
package com.torlador.library.bean;

/**
 * Envelope of every trading reply: success flag and message.
 */
public class BaseResp {

    //处理结果
    private boolean success;
    //结果描述
    private String resultMsg;

    public boolean isSuccess() {
        return success;
    }

    public String getResultMsg() {
        // Callers never get null: a missing message becomes a generic error text.
        return resultMsg == null ? "发生错误,请稍后重试" : resultMsg;
    }
}
