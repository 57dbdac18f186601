// Stand-in for Tencent's ad SDK (com.qq.e): a reward video. A position id is needed to load one;
// showing it plays no video: it reports show, exposure, video complete, reward and close in order.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long expireTimestamp;

    /**
     * context and volumeOn are ignored, so the volume setting has no effect.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(5004, "广告位id为空"));
                return;
            }
            expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward();
            listener.onADClose();
        });
    }

    /**
     * Always empty, unlike the real ad's extra data.
     */
    public Map<String, Object> getExts() {
        return new HashMap<>();
    }

    /** On the elapsed-realtime clock. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    /** The stand-in ranks no bids. */
    public String getECPMLevel() {
        return "";
    }
}
