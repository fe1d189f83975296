/*
 * JSON helpers that build a fresh default Gson on each call to turn strings into objects of a
 * given class and back.
 */
package com.fensaria.cloud.util;

import com.google.gson.GsonBuilder;

public class GsonUtils {
    /**
     * json字符串转成对象
     */
    public static <T> T fromJson(String str, Class<T> type) {
        return new GsonBuilder().create().fromJson(str, type);
    }

    /**
     * 将对象转成json格式
     *
     * @return String
     */
    public static String toJson(Object object) {
        return new GsonBuilder().create().toJson(object);
    }

}
