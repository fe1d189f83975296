package com.fensaria.cloud.model.bean;

/**
 * 合约管理费流水. The same row as CapitalFlowBean.
 */
public class ManagerFlowBean extends CapitalFlowBean {
}
