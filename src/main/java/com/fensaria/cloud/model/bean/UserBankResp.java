package com.fensaria.cloud.model.bean;

/**
 * Answer of the user's bank cards query. Nothing reads it yet.
 */
public class UserBankResp extends BaseResp {
}
