/*
 * Exchange-rate reply read through getters only. Check getError_code for 0 before reading result,
 * which stays null when the reply omits it.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

/**
 * Answer of the exchange-rate service. Not a BaseResp: error_code 0 means success.
 */
public class HuilvResp {

    private int error_code;
    private List<ResultBean> result;

    public int getError_code() {
        return error_code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Static nested, so rows can be built without an enclosing HuilvResp instance.
     */
    public static class ResultBean {

        private String exchange;//汇率文字
        /**
         * Both the text and the value come as strings, so the rate must be parsed before any
         * arithmetic.
         */
        private String result;//汇率数值
        private String currencyT_Name;//目标币种名称

        public String getExchange() {
            return exchange;
        }

        public String getResult() {
            return result;
        }

        public String getCurrencyT_Name() {
            return currencyT_Name;
        }
    }
}
