/*
 * Wraps a list of AdBean under jDtos; it does not extend BaseResp, so it has no success flag or
 * error code.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

public class AdResp {

    private List<AdBean> jDtos;

    public List<AdBean> getJDtos() {
        return jDtos;
    }

    public void setJDtos(List<AdBean> jDtos) {
        this.jDtos = jDtos;
    }
}
