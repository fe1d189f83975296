package com.fensaria.cloud.model.bean;

/**
 * Plain public fields with no accessors. Unset amounts read as 0.
 */
public class RechargeLimitResp extends BaseResp {
    //最小值 最小充值金额
    public double min;
    //最大值 用户停方案保证金（不能大于此金额）建行卡单笔最大的充值值金
    public double max;
    //单词充值上限
    public double count;
    //提示信息
    public String tips;
}
