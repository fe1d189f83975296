/*
 * Holds the fields of a product column or child product: the ids, the two names, an icon path, the
 * leverage multiples as text and the allowed range of the funded amount.
 */
package com.fensaria.cloud.model.bean;

/**
 * A product column (group) or one of its child products. icon is relative to the image base URL;
 * multipleOptions is a comma-separated list of leverage multiples with no spaces, e.g. "3,5,8".
 */
public class ProductColumnBean {

    private long id;
    private String productId;//产品id
    private String name;//栏目名称
    private String productName;//产品名称
    private String icon;//图标
    /**
     * Splitting this on commas gives each multiple, e.g. "3,5,8" yields 3, 5 and 8.
     */
    private String multipleOptions;//可选倍数
    /**
     * This is the lower bound and pzAmountMax the upper bound of the amount a user may ask to
     * fund.
     */
    private double pzAmountMin;//最低配资金额
    private double pzAmountMax;//最高配资金额

    public long getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    public String getIcon() {
        return icon;
    }

    public String getMultipleOptions() {
        return multipleOptions;
    }

    public double getPzAmountMin() {
        return pzAmountMin;
    }

    public double getPzAmountMax() {
        return pzAmountMax;
    }
}
