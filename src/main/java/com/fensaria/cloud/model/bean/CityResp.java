/*
 * BaseResp subclass whose only addition is the read-only list of child regions.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

/**
 * The children of one region; the list stays null until it is set.
 */
public class CityResp extends BaseResp {

    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }
}
