// Stand-in for Tencent's ad SDK (com.qq.e): an interstitial. loadAD gets a picture ad that show()
// puts in a dialog until the user closes it; loadFullScreenAD gets a video ad that
// showFullScreenAD plays through at once (open, exposure, video complete, close).
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UnifiedInterstitialMediaListener mediaListener;
    private int patternType;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        load(1);
    }

    public void loadFullScreenAD() {
        load(2);
    }

    private void load(int type) {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(5004, "广告位id为空"));
                return;
            }
            patternType = type;
            listener.onADReceive();
            if (type == 2) listener.onVideoCached();
        });
    }

    /** 1 a picture, 2 a video. */
    public int getAdPatternType() {
        return patternType;
    }

    public void show() {
        TextView picture = new TextView(activity);
        picture.setText("优量汇插屏广告");
        picture.setTextColor(Color.WHITE);
        picture.setTextSize(20);
        picture.setGravity(Gravity.CENTER);
        picture.setBackgroundColor(0xFF5C6BC0);
        picture.setOnClickListener(v -> listener.onADClicked());
        float density = activity.getResources().getDisplayMetrics().density;
        dialog = new Dialog(activity);
        dialog.setContentView(picture, new ViewGroup.LayoutParams(
                Math.round(300 * density), Math.round(300 * density)));
        dialog.setOnDismissListener(d -> listener.onADClosed());
        dialog.show();
        listener.onADOpened();
        listener.onADExposure();
    }

    /**
     * The activity argument is unused here; the real SDK opens its full-screen page from it.
     */
    public void showFullScreenAD(Activity activity) {
        handler.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public void close() {
        if (dialog != null) dialog.dismiss();
    }

    public void destroy() {
        dialog = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Ignored here, as are the video duration and play policy setters; the real ad applies them.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
    }

    /** The stand-in ranks no bids. */
    public String getECPMLevel() {
        return "";
    }

    /**
     * Always a new empty map here; the real ad returns extra information about the loaded ad.
     */
    public Map<String, Object> getExt() {
        return new HashMap<>();
    }
}
