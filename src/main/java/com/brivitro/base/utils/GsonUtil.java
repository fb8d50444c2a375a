/*
 * Converts between JSON and objects through one shared Gson built with default settings. Both
 * fromJson methods return the string itself when String is requested and return null on failure,
 * while the list and map helpers let parse errors propagate. copy and list2Json pass through JSON,
 * so only what Gson serializes survives.
 */
package com.brivitro.base.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <b>功能描述：</b> json解析类
 */
public class GsonUtil {

    static Gson gson = new GsonBuilder().create();

    public static <T> T fromJson(Class<T> type, String s) {
        try {
            if (String.class.equals(type)) {
                return (T) s;
            }

            return gson.fromJson(s, type);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(type.getName(), e.getMessage());
        }
        return null;
    }

    public static <T> String toJson(T t) {
        return gson.toJson(t);
    }

    public static <T> List<Map<String, T>> toListMap(Class<T> clz, String json) {
        // The type is built from clz, since T is erased at runtime, so values come back as clz.
        Type type = TypeToken.getParameterized(List.class,
                TypeToken.getParameterized(Map.class, String.class, clz).getType()).getType();

        return gson.fromJson(json, type);
    }

    public static <T> Map<String, T> toMap(Class<T> clz, String json) {
        // As in toListMap, the values come back as clz.
        Type type = TypeToken.getParameterized(Map.class, String.class, clz).getType();

        return gson.fromJson(json, type);
    }

    /**
     * A null string gives an empty list. JSON that is not an array makes getAsJsonArray throw
     * IllegalStateException.
     */
    public static <T> ArrayList<T> toList(Class<T> clas, String strArray) {
        ArrayList<T> lst;
        if (null != strArray) {
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(strArray).getAsJsonArray();
            lst = toList(clas, array);
        } else {
            lst = new ArrayList<>();
        }
        return lst;
    }

    public static <T> ArrayList<T> toList(Class<T> clas, JsonArray array) {

        ArrayList<T> lst = new ArrayList<T>();
        // Each element is converted with clas, so items come back as that type and not as generic
        // maps.
        for (JsonElement json : array) {
            T ty = gson.fromJson(json, clas);
            lst.add(ty);
        }

        return lst;
    }

    /**
     * Passing through clas keeps only the fields that clas declares, because Gson ignores JSON
     * members that have no matching field.
     */
    public static <T> String list2Json(Class<T> clas, JsonArray array) {
        ArrayList<T> t = toList(clas, array);
        return toJson(t);
    }

    public static <T> T fromJson(Type type, String s) {
        try {
            if (String.class.equals(type)) {
                return (T) s;
            }
            return gson.fromJson(s, type);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Makes a deep copy by a round trip through JSON using the runtime class. A null source throws
     * NullPointerException at getClass.
     */
    public static <T> T copy(T source) {
        String json = toJson(source);
        Class<T> clss = (Class<T>) source.getClass();
        return fromJson(clss, json);
    }
}
