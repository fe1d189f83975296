/*
 * Carries the stored path of one uploaded file, read through getFilePath.
 */
package com.fensaria.cloud.model.bean;

/**
 * The path of an uploaded file, relative to the image base URL.
 */
public class UploadResp extends BaseResp {

    private String filePath;//文件路径

    public String getFilePath() {
        return filePath;
    }
}
