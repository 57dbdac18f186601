/*
 * Filters event records, held as JSON strings, by a stored log level and posts them in batches of
 * at most ten to a fixed report address. setLogLevel stores OFF, ERROR or ALL. reportEvents reads
 * that level and, unless it is OFF, packs the events and the level into a ReportUploadTask.
 * mergeCachedEvents joins events left in an encoded cache with new ones, then clears the cache and
 * trims the batch. encodePayload encodes the batch and posts it, and saveEvents writes events back
 * into the cache. In ERROR mode, only events whose rt field is nonzero are kept.
 */
package app.report.upload;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.Helper;

import java.net.URLEncoder;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportUploader extends cn.com.chinatelecom.account.api.b.a_2 {

/** 上报地址 */
private static final String REPORT_URL = "https://collect.ux.21cn.com/collect/custom/accountMsg";

/** 单次上传最大条目数 */
private static final int MAX_UPLOAD_COUNT = 10;

/** 缓存最大条目数 */
private static final int MAX_STORAGE_COUNT = 10;

/** 日志级别：关闭 */
private static final int LOG_LEVEL_OFF = -2;
/** 日志级别：仅错误 */
private static final int LOG_LEVEL_ERROR = -1;
/** 日志级别：全部 */
private static final int LOG_LEVEL_ALL = 0;

private static final String KEY_LOG_LEVEL = "key_c_l_l_v";

/**
 * Unknown strings keep the default ALL, and matching is case-sensitive, so "off" also yields ALL.
 * The level must not be null, since equals is called on it.
 */
public static void setLogLevel(Context context, String level) {
    int logLevel = LOG_LEVEL_ALL;
    if (level.equals("ALL")) {
        logLevel = LOG_LEVEL_ALL;
    } else if (level.equals("OFF")) {
        logLevel = LOG_LEVEL_OFF;
    } else if (level.equals("ERROR")) {
        logLevel = LOG_LEVEL_ERROR;
    }
    saveLogLevel(context, logLevel);
}

public static void reportEvents(Context context, List<String> events) {
    int logLevel = getLogLevel(context);
    // OFF drops the events here; they are neither cached nor posted.
    if (logLevel == LOG_LEVEL_OFF) {
        return;
    }
    // The level read here travels with the task, fixed at the moment of reporting.
    submitEvents(context, events, logLevel);
}

public static void clearEvents(Context context) {
    clearCache(context);
}

public static void saveLogLevel(Context context, int logLevel) {
    try {
        // Errors while storing are printed and swallowed, so the caller gets no signal.
        cn.com.chinatelecom.account.api.c.c_2.a(context, KEY_LOG_LEVEL, logLevel);
    } catch (Exception e) {
        e.printStackTrace();
    }
}

public static int getLogLevel(Context context) {
    // Falls back to ALL when nothing is stored or the read throws.
    int logLevel = LOG_LEVEL_ALL;
    try {
        logLevel = cn.com.chinatelecom.account.api.c.c_2.b(context, KEY_LOG_LEVEL, LOG_LEVEL_ALL);
    } catch (Throwable e) {
        e.printStackTrace();
    }
    return logLevel;
}

public static void clearCache(Context context) {
    // An empty string marks the cache as holding no events; mergeCachedEvents skips empty content.
    ReportEventCache.write(context, "");
}

public static void saveEvents(Context context, Queue<String> queue, int logLevel) {
    JSONArray payload = new JSONArray();
    if (queue != null && !queue.isEmpty()) {
        // count rises for each item stored or failing to parse, but not for ERROR-mode skips. So
        // at most ten are stored, yet more may be scanned: 15 successes followed by 3 errors store
        // all 3 errors.
        int count = 0;
        for (String item : queue) {
            try {
                JSONObject json = new JSONObject(item);
                if (logLevel == LOG_LEVEL_ERROR) {
                    // getInt throws when rt is missing. In ERROR mode such an event is then
                    // dropped but still counted toward the limit.
                    int resultCode = json.getInt("rt");
                    if (resultCode == 0) {
                        continue; // 只保存错误事件
                    }
                }
                payload.put(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            count++;
            if (count >= MAX_STORAGE_COUNT) {
                break;
            }
        }
    }
    
    String encoded = null;
    // An empty payload gives an empty string, and a failed encoding leaves null. In both cases the
    // final check skips the write and the old cache content stays.
    if (payload.length() > 0) {
        try {
            encoded = Helper.eneulret(payload.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    } else {
        encoded = "";
    }
    
    if (!TextUtils.isEmpty(encoded)) {
        ReportEventCache.write(context, encoded);
    }
}

/**
 * Static synchronized locks the class, so two merges cannot both read the cache before either
 * clears it.
 */
public static synchronized Queue<String> mergeCachedEvents(Context context, List<String> events, int logLevel) {
    Queue<String> queue = new ConcurrentLinkedQueue<>();
    String cached = ReportEventCache.read(context);
    if (!TextUtils.isEmpty(cached)) {
        byte[] data = cn.com.chinatelecom.account.api.a.c_2.a(cached);
        byte[] result = Helper.dneulret(data);
        
        // new String here uses the platform default charset.
        String text = new String(result);
        try {
            JSONArray arr = new JSONArray(text);
            int length = arr.length();
            // The bound i <= MAX_UPLOAD_COUNT admits up to 11 cached items (indexes 0 to 10); the
            // trim below cuts the queue back to ten.
            for (int i = 0; i < length && i <= MAX_UPLOAD_COUNT; i++) {
                JSONObject item = arr.getJSONObject(i);
                if (item != null) {
                    queue.add(item.toString());
                }
            }
            
            // The cache is cleared only after parsing succeeds. Content that is not a valid array
            // throws first and stays cached.
            ReportEventCache.write(context, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // New events are filtered by level: ERROR keeps a nonzero rt, ALL keeps all of them, and any
    // other value, OFF included, adds none.
    if (logLevel == LOG_LEVEL_ERROR) {
        for (String event : events) {
            try {
                JSONObject json = new JSONObject(event);
                int resultCode = json.getInt("rt");
                if (resultCode != 0) {
                    queue.add(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    } else if (logLevel == LOG_LEVEL_ALL) {
        queue.addAll(events);
    }
    
    // poll removes from the head, so cached items go before new ones. For example, 4 cached plus 9
    // new makes 13, and the first 3 cached entries are dropped.
    while (queue.size() > MAX_UPLOAD_COUNT) {
        queue.poll();
    }
    return queue;
}

public static String encodePayload(Context context, Queue<String> queue) {
    JSONArray array = new JSONArray();
    
    // sent as an empty array if encryption fails
    String text = array.toString();
    
    // Strings that are not valid JSON are skipped, not sent.
    if (!queue.isEmpty()) {
        for (String event : queue) {
            try {
                JSONObject json = new JSONObject(event);
                array.put(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    // When nothing parses, nothing is posted and the empty string is returned.
    if (array.length() <= 0) {
        return "";
    }
    
    String json = array.toString();
    if (!TextUtils.isEmpty(json)) {
        try {
            // The JSON text is passed through Helper with the context, then URL-encoded as UTF-8
            // to form the request body.
            String data = Helper.guulam(context, json);
            text = URLEncoder.encode(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    return postData(context, text);
}

public static String postData(Context context, String body) {
    // Returns whatever ReportPoster.post gives back for this address and body.
    return ReportPoster.post(context, REPORT_URL, body);
}

public static void submitEvents(Context context, List<String> events, int logLevel) {
    // Builds a ReportUploadTask that carries the events and level, and passes it to the base
    // class's static a.
    cn.com.chinatelecom.account.api.b.a_2.a(new ReportUploadTask(context, events, logLevel));
}

}
