package com.sobot.chat.api.model;

// Stand-in for the chat SDK's session settings (com.sobot.chat.api.model.Information), which no
// registry serves. Written from the project's calls: the setters it uses; the details a test reads
// are kept in fields with their getters, the other settings are accepted and not kept.

public class Information {

    private String uid;
    private String uname;
    private String tel;

    public void setAppkey(String appkey) {
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setRealname(String realname) {
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setFace(String face) {
    }

    public void setArtificialIntelligence(boolean artificialIntelligence) {
    }

    public void setArtificialIntelligenceNum(int artificialIntelligenceNum) {
    }

    public void setUseVoice(boolean useVoice) {
    }

    public void setInitModeType(int initModeType) {
    }

    public void setShowSatisfaction(boolean showSatisfaction) {
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getTel() {
        return tel;
    }
}
