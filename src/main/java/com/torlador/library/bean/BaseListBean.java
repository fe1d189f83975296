package com.torlador.library.bean;

import java.util.List;

/**
 * One page of a list reply. pageCount is the number of pages; list may be null.
 */
public class BaseListBean<T> extends BaseResp {

    private List<T> list;
    private int totalCount;
    private int pageCount;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
