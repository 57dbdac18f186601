// Stand-in for ByteDance's ad SDK (com.bytedance.sdk.openadsdk): a splash ad. Its view shows for
// three seconds once it is on screen, with a skip word; it ends in onAdSkip or onAdTimeOver.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {
    static final long SHOW_MILLIS = 3000;
    private final Context context;
    private FrameLayout splashView;
    private AdInteractionListener listener;
    private boolean ended;
    private final Runnable timeOver = () -> end(false);

    TTSplashAd(Context context) {
        this.context = context;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = new FrameLayout(context);
            splashView.addView(TTAdNative.adView(context, "穿山甲开屏广告", 0xFFE8833A),
                    new FrameLayout.LayoutParams(-1, -1));
            TextView skip = new TextView(context);
            skip.setText("跳过");
            skip.setTextColor(Color.WHITE);
            skip.setBackgroundColor(0x80000000);
            skip.setPadding(30, 12, 30, 12);
            splashView.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            skip.setOnClickListener(v -> end(true));
            splashView.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, getInteractionType());
            });
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow(v, getInteractionType());
                    v.postDelayed(timeOver, SHOW_MILLIS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeCallbacks(timeOver);
                }
            });
        }
        return splashView;
    }

    private void end(boolean skipped) {
        if (ended) return;
        ended = true;
        splashView.removeCallbacks(timeOver);
        if (listener == null) return;
        if (skipped) listener.onAdSkip();
        else listener.onAdTimeOver();
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Stand-in ads open a page, none downloads an app. */
    public int getInteractionType() {
        return 2;
    }

    /**
     * Ignored here; the real ad reports download progress of app ads to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
