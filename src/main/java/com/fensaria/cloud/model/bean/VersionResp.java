/*
 * Carries the latest release, if there is one: whether updating is forced, the newest and the
 * lowest usable versions, and the download link. startCheck is set only on the client, so the
 * silent check at start can be told apart from a manual one.
 */
package com.fensaria.cloud.model.bean;

/**
 * The latest release; a null version means there is nothing to update.
 */
public class VersionResp extends BaseResp {

    private VersionBean version;

    public VersionBean getVersion() {
        return version;
    }

    public static class VersionBean {

        private boolean forceUpdate;//是否强制更新
        private String currentVersion;//最新版本
        private String minInstallVersion;//最低可用版本
        private String downloadUrl;//下载地址
        /**
         * Set on the client: true for the silent check at start.
         */
        private boolean startCheck;

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public String getCurrentVersion() {
            return currentVersion;
        }

        public String getMinInstallVersion() {
            return minInstallVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        /**
         * Defaults to false, which marks a manual check unless the caller sets it.
         */
        public boolean isStartCheck() {
            return startCheck;
        }

        public void setStartCheck(boolean startCheck) {
            this.startCheck = startCheck;
        }
    }
}
