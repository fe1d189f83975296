package com.sobot.chat.api.model;

// Stand-in for the chat SDK's session settings (com.sobot.chat.api.model.Information), which no
// registry serves. Written from the project's calls: the setters it uses, as plain fields, with
// getters for the details a test reads.

public class Information {

    private String appkey;
    private String uid;
    private String uname;
    private String realname;
    private String tel;
    private String face;
    private boolean artificialIntelligence;
    private int artificialIntelligenceNum;
    private boolean useVoice;
    private int initModeType;
    private boolean showSatisfaction;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setArtificialIntelligence(boolean artificialIntelligence) {
        this.artificialIntelligence = artificialIntelligence;
    }

    public void setArtificialIntelligenceNum(int artificialIntelligenceNum) {
        this.artificialIntelligenceNum = artificialIntelligenceNum;
    }

    public void setUseVoice(boolean useVoice) {
        this.useVoice = useVoice;
    }

    public void setInitModeType(int initModeType) {
        this.initModeType = initModeType;
    }

    public void setShowSatisfaction(boolean showSatisfaction) {
        this.showSatisfaction = showSatisfaction;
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
