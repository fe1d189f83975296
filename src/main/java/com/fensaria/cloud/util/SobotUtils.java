/*
 * Connects the app to the Sobot customer-service SDK. initSobot registers the app key from
 * resources together with the current user id. startSobotChat builds an Information object from
 * that key and the logged-in member, then opens the chat screen with it.
 */
package com.fensaria.cloud.util;

import android.content.Context;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.model.bean.MemberBean;
import com.fensaria.cloud.model.bean.UserResp;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

public class SobotUtils {

    public static void initSobot(Context context) {

        SobotApi.initSobotSDK(context, context.getString(R.string.sobot_app_key),UserSession.getUserId());
    }

    public static void startSobotChat(Context context) {
        Information info = new Information();
        //设置appkey
        info.setAppkey(context.getString(R.string.sobot_app_key));
        UserResp user = UserSession.getUser();
        // With no logged-in user, the chat opens without uid, name, phone or avatar.
        if (user!=null) {
            MemberBean member = user.getMember();
            //用户唯一标识
            info.setUid(member.getId()+"");
            //用户昵称
            info.setUname(member.getUserName());
            info.setRealname(member.getRealName());
            //用户电话
            info.setTel(member.getTelephone());
            //用户头像
            info.setFace(ServerUrls.getInstance().getImageUrl() + member.getHeaderImg());
        }
        //是否使用机器人模式
        info.setArtificialIntelligence(false);
        info.setArtificialIntelligenceNum(1);
        //是否使用语音
        info.setUseVoice(true);
        info.setInitModeType(-1);
        //是否显示满意度评价
        info.setShowSatisfaction(true);

        SobotApi.startSobotChat(context, info);
    }

}
