/*
 * Holds one novice task: its key, name, reward amount as text, how many times it was finished and
 * the reward kind.
 */
package com.fensaria.cloud.model.bean;

/**
 * 新手任务. finishCount above 0 means done; taskRewardType 1 积分, 2 卡券, 3 体验额度.
 */
public class TaskBean {

    private String taskKey;//任务标识
    private String taskName;//任务名称
    /**
     * The amount is text, not a number, so it is shown as received.
     */
    private String taskContent;//奖励数额
    private int finishCount;//完成次数
    private int taskRewardType;//奖励类型

    public String getTaskKey() {
        return taskKey;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public int getTaskRewardType() {
        return taskRewardType;
    }
}
