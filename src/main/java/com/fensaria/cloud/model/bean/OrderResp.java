/*
 * Wraps one page of orders of any row type T with the total page count, so a caller can compare
 * the page it asked for with pageCount.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

/**
 * One page of orders. pageCount is the number of pages in all.
 */
public class OrderResp<T> extends BaseResp {

    private List<T> list;
    private int pageCount;//总页数

    public List<T> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
