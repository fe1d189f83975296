/*
 * Carries the list of novice tasks from one answer.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

/**
 * The novice tasks; the list stays null until it is set.
 */
public class TaskResp extends BaseResp {

    private List<TaskBean> list;

    public List<TaskBean> getList() {
        return list;
    }
}
