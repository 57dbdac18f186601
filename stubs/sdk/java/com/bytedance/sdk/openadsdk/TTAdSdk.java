// Stand-in for ByteDance's ad SDK (com.bytedance.sdk.openadsdk): no ad service behind it; every
// ad is a plain local view or a show that runs its callbacks in order.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    /** Nothing to set up: the stand-in needs no app id and no network. */
    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
