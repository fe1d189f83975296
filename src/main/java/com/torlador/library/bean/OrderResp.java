/*
 * Same shape as BaseListBean, with the item type left open so one class serves both order lists.
 */
package com.torlador.library.bean;

import java.util.List;

/**
 * One page of orders (entrusts or executions). pageCount is the number of pages; list may be null.
 */
public class OrderResp<T> extends BaseResp {

    private List<T> list;
    private int pageCount;

    public List<T> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
