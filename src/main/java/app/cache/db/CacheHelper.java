/*
 * Caches API response JSON per key in the private "api_cache" SharedPreferences file. write wraps
 * the JSON in a TCacheDto stamped with the current time and stores it serialized. read turns it
 * back into a TCacheDto, and toObject then parses the inner JSON into the caller's type. One
 * static Gson instance serves all three steps.
 */
package app.cache.db;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppGlobals;

import com.google.gson.Gson;
import com.ormlite.mydb.model.TCacheDto;

import java.lang.reflect.Type;

/**
 * 接口缓存: response json by request url, kept in SharedPreferences.
 */
public class CacheHelper {
    /**
     * Shared by every call; Gson instances can be reused across calls.
     */
    public static final Gson gson = new Gson();

    /**
     * Fetched afresh on each call through the application context; every entry lives in the one
     * "api_cache" file.
     */
    public static SharedPreferences getPrefs() {
        return AppGlobals.getAppContext().getSharedPreferences("api_cache", Context.MODE_PRIVATE);
    }

    /**
     * Null when nothing is cached under key.
     */
    public static TCacheDto read(String key) {
        // getString gives null for a missing key and Gson turns a null string into null. A stored
        // value that is not valid JSON makes Gson throw.
        return gson.fromJson(getPrefs().getString(key, null), TCacheDto.class);
    }

    /**
     * Overwrites any earlier entry under key. updateTime records when the entry was written, in
     * milliseconds, and apply saves asynchronously.
     */
    public static void write(String key, String json) {
        TCacheDto dto = new TCacheDto();
        dto.json = json;
        dto.updateTime = System.currentTimeMillis();
        getPrefs().edit().putString(key, gson.toJson(dto)).apply();
    }

    /**
     * The type is typically a TypeToken's getType(); a null dto throws here, so callers check
     * read's result first.
     */
    public static Object toObject(TCacheDto dto, Type type) {
        return gson.fromJson(dto.json, type);
    }
}
