/*
 * Carries one page of recharge rows; each row has a status code with its label, the recharge
 * method, the amount and the time.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

/**
 * 充值记录, one page.
 */
public class RechargeRecordResp extends BaseResp {

    /**
     * This field has no initializer, so it stays null unless the answer fills it.
     */
    private List<RechargeInfo> list;

    public List<RechargeInfo> getList() {
        return list;
    }

    public static class RechargeInfo {

        private int status;//状态，0 显示为红色
        private String statusName;//状态名称
        private String deltaTypeIdName;//充值方式
        private double deltaAmount;//金额
        /**
         * The time is kept as text exactly as received and is not parsed here.
         */
        private String operateDate;//时间

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getDeltaTypeIdName() {
            return deltaTypeIdName;
        }

        public double getDeltaAmount() {
            return deltaAmount;
        }

        public String getOperateDate() {
            return operateDate;
        }
    }
}
