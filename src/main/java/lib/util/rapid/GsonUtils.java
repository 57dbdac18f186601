/*
 * Holds one Gson instance for the whole app and wraps it so parsing never throws to callers.
 * fromJson turns empty input into null without logging and malformed input into null with a logged
 * error, so callers handle one null case. isJson tells JSON objects and arrays apart from
 * everything else.
 */
package lib.util.rapid;

import android.text.TextUtils;

import app.util.Logger;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * One shared Gson. fromJson returns null for empty or malformed JSON and logs it with the given
 * tag (the URL or key the JSON came from).
 */
public final class GsonUtils {
    /**
     * Gson instances are thread-safe, so one shared instance serves all threads.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJson(Object object, Type type) {
        return GSON.toJson(object, type);
    }

    public static <T> T fromJson(String json, Type type, String tag) {
        // Null or empty input returns before Gson runs and is not logged; SpHelper.get relies on
        // this for a missing key.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            // The tag names the source, such as a URL or a preferences key, so the log line shows
            // which data failed to parse.
            Logger.error("fromJson failed, " + tag + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * True for a JSON object or array.
     */
    public static boolean isJson(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            // Valid JSON that is a primitive, such as a number or a quoted string, parses but
            // still returns false.
            return element.isJsonObject() || element.isJsonArray();
        } catch (JsonParseException e) {
            return false;
        }
    }
}
