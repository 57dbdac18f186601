// Stand-in for Tencent's ad SDK (com.qq.e): a banner, a real view (its kind on one colour). loadAD
// fills it when it has a position id; it counts as exposed once loaded and on screen.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends TextView {
    private final String posId;
    private UnifiedBannerADListener listener;
    private boolean loaded, exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (this.listener != null) this.listener.onADClicked();
        });
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(5004, "广告位id为空"));
                return;
            }
            setText("优量汇横幅广告");
            setBackgroundColor(0xFF26A69A);
            loaded = true;
            listener.onADReceive();
            expose();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        expose();
    }

    private void expose() {
        if (loaded && !exposed && isAttachedToWindow() && listener != null) {
            exposed = true;
            listener.onADExposure();
        }
    }

    /** One picture per load; nothing to rotate. */
    public void setRefresh(int seconds) {
    }

    public void destroy() {
        listener = null;
    }
}
