/*
 * Carries the stored avatar path returned after a new image is uploaded.
 */
package com.fensaria.cloud.model.bean;

/**
 * The new avatar path.
 */
public class UploadImageResp extends BaseResp {

    private String headerImgPath;//头像地址

    public String getHeaderImgPath() {
        return headerImgPath;
    }
}
