/*
 * Generic page wrapper over BaseResp that holds one page of rows and the overall count.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

/**
 * One page of a list. totalCount is the number of rows over all pages, so loading more stops once
 * that many are shown.
 */
public class BaseListBean<T> extends BaseResp {

    private List<T> list;
    /**
     * For example, with 45 rows in total and 20 shown, more are loaded; once 45 are shown, loading
     * stops.
     */
    private int totalCount;//总条数

    public List<T> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
