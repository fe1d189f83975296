package com.fensaria.cloud.model.bean;

/**
 * 积分流水. The same row as CapitalFlowBean, amounts and balance counted in points.
 */
public class IntegralFlowBean extends CapitalFlowBean {
}
