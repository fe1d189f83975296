/*
 * Extends BaseResp with a page of MessageDetailBean entries under list, which stays null until
 * set.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

public class MessageListResp extends BaseResp {

    private List<MessageDetailBean> list;


    public List<MessageDetailBean> getList() {
        return list;
    }

    public void setList(List<MessageDetailBean> list) {
        this.list = list;
    }
}
