// Stand-in for China Telecom's account SDK (cn.com.chinatelecom.account.api): the SDK's sealing of
// its own log cache and uploads. The stand-in seals nothing: the cache is only Base64 (read back by
// a.c_2), and uploads go as they are.
package cn.com.chinatelecom.account.api;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Helper {
    public static String eneulret(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static byte[] dneulret(byte[] data) {
        return data;
    }

    public static String guulam(Context context, String json) {
        return json;
    }
}
