/*
 * Persists login state, profile flags and the serialized user in PrefsUtils under fixed keys.
 * Absent keys take defaults: first boot true, level 1, running type DEBUG, and false for the other
 * flags. saveUser updates App's in-memory user, the card and ID flags, the phone and the stored
 * JSON together. getUser reads memory first and falls back to that JSON.
 */
package com.fensaria.cloud.util;

import android.text.TextUtils;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.model.bean.UserResp;

public class UserSession {

    public static boolean isFirstBoot(){
        return PrefsUtils.getInstance().getBoolean("FIRST_BOOT",true);
    }
    public static void setFirstBoot(boolean first){
        PrefsUtils.getInstance().putBoolean("FIRST_BOOT",first);
    }

    public static String getPhone() {
        return PrefsUtils.getInstance().getString("PHONE","");
    }

    public static void setPhone(String phone) {
        PrefsUtils.getInstance().putString("PHONE",phone);
    }

    public static int getUserLevel() {
        return PrefsUtils.getInstance().getInt("USER_LEVEL",1);
    }

    public static void setUserLevel(int level) {
        PrefsUtils.getInstance().putInt("USER_LEVEL",level);
    }

    public static  boolean isLoggedIn(){
        return PrefsUtils.getInstance().getBoolean("IS_LOGIN",false);
    }
    public static  void setLoggedIn(boolean login){
        PrefsUtils.getInstance().putBoolean("IS_LOGIN",login);
    }


    /**
     * The key is spelled RUNING_TYPE, and renaming it would lose values saved under that key.
     */
    public static String getRunningType(){
        return PrefsUtils.getInstance().getString("RUNING_TYPE","DEBUG");
    }

    public static void setRunningType(String runningType){
        PrefsUtils.getInstance().putString("RUNING_TYPE",runningType);
    }

    public static void setIdCardValidated(boolean validate) {
        PrefsUtils.getInstance().putBoolean("IDCARD_VALIDATED",validate);
    }

    public static boolean isIdCardValidated() {
        return PrefsUtils.getInstance().getBoolean("IDCARD_VALIDATED",false);
    }

    public static void setBindCard(boolean bindCard) {
        PrefsUtils.getInstance().putBoolean("BIND_CARE",bindCard);
    }

    public static boolean hasBindCard()
    {
        return PrefsUtils.getInstance().getBoolean("BIND_CARE",false);
    }

    public static void saveUser(UserResp info) {
        App.getInstance().setUser(info);
        // The card flag is true when the user has at least one bank. getBanks and getMember must
        // be non-null, or this throws before the JSON is stored.
        setBindCard(!info.getBanks().isEmpty());
        setIdCardValidated(info.getMember().isValidated());
        setPhone(info.getMember().getTelephone());
        PrefsUtils.getInstance().putString("USER_INFO", GsonUtils.toJson(info));
    }

    public static UserResp getUser(){
        UserResp user = App.getInstance().getUserInfo();

        // When App holds no user, the stored JSON is parsed. The result is not put back into App,
        // so each such call parses again. With no stored JSON, the method returns null.
        if(user==null){
            String info = PrefsUtils.getInstance().getString("USER_INFO","");
            if(TextUtils.isEmpty(info)){
                return null;
            }else {
                user = GsonUtils.fromJson(info, UserResp.class);
            }
        }
        return user;
    }


    // 读取的 id 未被使用，始终返回空字符串
    public static String getUserId(){
        UserResp user = getUser();
        try {
             user.getMember().getId();
        }catch (Exception e){
        }
        return "";
    }



    public static void clearSession(){
        PrefsUtils.getInstance().clear();
    }

}
