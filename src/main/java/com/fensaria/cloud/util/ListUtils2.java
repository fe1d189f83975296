package com.fensaria.cloud.util;

import java.util.List;

public class ListUtils2 {
    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isListEmpty(List list){
        return  list == null || list.isEmpty();
    }
}
