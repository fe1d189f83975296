/*
 * Adds a page of items and a page count to the success flag and message of BaseResp.
 */
package com.torlador.library.bean;

import java.util.List;

/**
 * One page of a list reply. pageCount is the number of pages; list may be null.
 */
public class BaseListBean<T> extends BaseResp {

    private List<T> list;
    private int pageCount;

    public List<T> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
