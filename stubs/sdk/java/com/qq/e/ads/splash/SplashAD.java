// Stand-in for Tencent's ad SDK (com.qq.e): a splash ad. fetchAndShowIn loads it, puts its view in
// the container, then ticks each second for three seconds and is dismissed; the app's skip view
// dismisses it at once. A position id is needed, else there is no ad.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {
    static final long SHOW_MILLIS = 3000, TICK_MILLIS = 1000;
    private final Activity activity;
    private final View skipView;
    private final String posId;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean dismissed;

    /**
     * fetchDelay is ignored: the real SDK gives up fetching after that many milliseconds, while
     * this stub never times out.
     */
    public SplashAD(Activity activity, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipView = skipView;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(5004, "广告位id为空"));
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            TextView picture = new TextView(activity);
            picture.setText("优量汇开屏广告");
            picture.setTextColor(Color.WHITE);
            picture.setTextSize(24);
            picture.setGravity(Gravity.CENTER);
            picture.setBackgroundColor(0xFF1E88C8);
            picture.setOnClickListener(v -> listener.onADClicked());
            container.removeAllViews();
            container.addView(picture, new ViewGroup.LayoutParams(-1, -1));
            if (skipView != null) skipView.setOnClickListener(v -> dismiss());
            listener.onADPresent();
            listener.onADExposure();
            tick(SHOW_MILLIS);
        });
    }

    private void tick(long left) {
        if (dismissed) return;
        if (left <= 0) {
            dismiss();
            return;
        }
        listener.onADTick(left);
        handler.postDelayed(() -> tick(left - TICK_MILLIS), TICK_MILLIS);
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        listener.onADDismissed();
    }

    /**
     * Always an empty map, unlike the real ad's extra data.
     */
    public Map<String, Object> getExt() {
        return new HashMap<>();
    }

    /** The stand-in ranks no bids. */
    public String getECPMLevel() {
        return "";
    }
}
