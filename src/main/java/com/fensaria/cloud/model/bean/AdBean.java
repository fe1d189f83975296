/*
 * Holds an ad entry: a parameter type, a jump target and a name. getLevel and getTitle split the
 * name on "-" into its two parts.
 */
package com.fensaria.cloud.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class AdBean implements Serializable {

    //广告参数类型
    private String attrValue;
    //跳转路径的辅助字段
    private String target;
    //banner描述 广告位带“-”
    private String adName;


    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    /**
     * 获取广告级别
     */
    public String getLevel() {
        // A null or empty name gives "" rather than failing.
        if (TextUtils.isEmpty(adName))
            return "";

        // Returns the text before the first dash; e.g. "A-Summer" gives "A", and a name with no
        // dash gives the whole name.
        return adName.split("-")[0];
    }

    public String getTitle() {
        try {
            // Returns only the second dash-separated part; e.g. "A-Summer" gives "Summer" and
            // "A-B-C" gives "B". A name without a dash, or a null name, throws, and the exception
            // is caught here so the result is "".
            return adName.split("-")[1];
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }
}
