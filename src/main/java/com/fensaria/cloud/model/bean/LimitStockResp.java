/*
 * Carries one page of stocks with a buying limit, each row given by its stock code and name in the
 * nested ListBean.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

/**
 * 限买股列表, one page.
 */
public class LimitStockResp extends BaseResp {

    /**
     * This field has no initializer, so it stays null unless the answer fills it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String stkCd;//股票代码
        private String stkNm;//股票名称

        public String getStkCd() {
            return stkCd;
        }

        public String getStkNm() {
            return stkNm;
        }
    }
}
