/*
 * Treats a null list the same as an empty one.
 */
package com.fensaria.cloud.util;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ListUtils {

    public static boolean isListEmpty(List dataList){
        return dataList==null || dataList.isEmpty();
    }



}
