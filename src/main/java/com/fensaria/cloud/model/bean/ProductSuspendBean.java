/*
 * Pairs a product column id with a single multiple. It is fixed once built, since there are no
 * setters, so a different choice means a new instance.
 */
package com.fensaria.cloud.model.bean;

/**
 * One choice for converting suspended stocks: a product column id with one of its multiples.
 * Built on the client, one per multiple option.
 */
public class ProductSuspendBean {

    private long id;//产品栏目id
    private int multiple;//倍数

    public ProductSuspendBean(long id, int multiple) {
        this.id = id;
        this.multiple = multiple;
    }

    public long getId() {
        return id;
    }

    public int getMultiple() {
        return multiple;
    }
}
