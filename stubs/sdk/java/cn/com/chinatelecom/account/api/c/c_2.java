// Stand-in for China Telecom's account SDK (cn.com.chinatelecom.account.api.c): the SDK's own
// small settings store.
package cn.com.chinatelecom.account.api.c;

import android.content.Context;

public class c_2 {
    private static final String PREFS = "ct_account_api";

    public static void a(Context context, String key, int value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int b(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
