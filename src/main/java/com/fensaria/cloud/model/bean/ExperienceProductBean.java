/*
 * Read-only pair of the activity id, a string, and the product it offers, with no setters.
 */
package com.fensaria.cloud.model.bean;

/**
 * A trial-fund activity and its product.
 */
public class ExperienceProductBean {

    private String activityId;//活动id
    private ProductBean product;

    public String getActivityId() {
        return activityId;
    }

    public ProductBean getProduct() {
        return product;
    }
}
