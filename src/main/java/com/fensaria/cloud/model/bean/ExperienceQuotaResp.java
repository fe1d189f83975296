/*
 * Extends BaseResp with two quota values. availableQuota is a double but totalQuota is a String,
 * so comparing them or working out what is used needs totalQuota parsed first.
 */
package com.fensaria.cloud.model.bean;

public class ExperienceQuotaResp extends BaseResp {

    private double availableQuota;
    private String totalQuota;

    public double getAvailableQuota() {
        return availableQuota;
    }

    public void setAvailableQuota(double availableQuota) {
        this.availableQuota = availableQuota;
    }

    public String getTotalQuota() {
        return totalQuota;
    }

    public void setTotalQuota(String totalQuota) {
        this.totalQuota = totalQuota;
    }
}
