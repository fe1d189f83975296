package com.torlador.library.bean;

/**
 * Envelope of every trading reply: success flag, message and error code.
 */
public class BaseResp {

    //处理结果
    private boolean success;
    //结果描述
    private String resultMsg;
    //错误码
    private String errCode;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResultMsg() {
        // Callers never get null: a missing message becomes a generic error text.
        return resultMsg == null ? "发生错误,请稍后重试" : resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getErrCode() {
        // A missing code becomes "-1".
        return errCode == null ? "-1" : errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }
}
