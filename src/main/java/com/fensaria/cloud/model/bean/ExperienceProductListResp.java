/*
 * Extends BaseResp with a list of ExperienceProductBean under list; the list stays null until set.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

public class ExperienceProductListResp extends BaseResp {

    private List<ExperienceProductBean> list;

    public List<ExperienceProductBean> getList() {
        return list;
    }

    public void setList(List<ExperienceProductBean> list) {
        this.list = list;
    }

}
