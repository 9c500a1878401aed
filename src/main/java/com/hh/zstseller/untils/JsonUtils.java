/*
 * Thin JSON helpers that all delegate to DataFactory. parseObject takes the class first, while the
 * other three take the JSON first.
 */
package com.hh.zstseller.untils;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    public static <T> T parseObject(Class<T> clazz, String json) {
        return DataFactory.getInstanceByJson(clazz, json);
    }

    public static <T> ArrayList<T> parseArray(String json, Class<T> clazz) {
        return DataFactory.jsonToArrayList(json, clazz);
    }

    /**
     * parseList and toList make the same call as parseArray, only typed as List.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return DataFactory.jsonToArrayList(json, clazz);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        return DataFactory.jsonToArrayList(json, clazz);
    }
}
