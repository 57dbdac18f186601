// Stand-in for Tencent's ad SDK (com.qq.e): no ad service; starting it is only logged.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
        Log.d("GDTAdSdk", "init " + appId);
    }
}
