// Stand-in for Tencent's ad SDK (com.qq.e): one native express ad, a real view (a picture ad: its
// kind on one colour). render() reports success; it counts as exposed once attached to a window;
// its "×" closes it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    public Map<String, Object> ext = new HashMap<>();
    private final ADSize size;
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
        TextView picture = new TextView(context);
        picture.setText("优量汇信息流广告");
        picture.setTextColor(Color.WHITE);
        picture.setTextSize(18);
        picture.setGravity(Gravity.CENTER);
        picture.setBackgroundColor(0xFF1E88C8);
        addView(picture, new LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 4, 24, 4);
        addView(close, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        close.setOnClickListener(v -> {
            if (this.listener != null) this.listener.onADClosed(this);
        });
        setOnClickListener(v -> {
            if (this.listener != null) this.listener.onADClicked(this);
        });
    }

    /**
     * Always reports onRenderSuccess; the real SDK can call onRenderFail instead.
     */
    public void render() {
        float density = getResources().getDisplayMetrics().density;
        int width = size.width > 0 ? Math.round(size.width * density) : -1;
        int height = size.height > 0 ? Math.round(size.height * density) : Math.round(90 * density);
        setLayoutParams(new LayoutParams(width, height));
        post(() -> {
            if (listener != null) listener.onRenderSuccess(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.onADExposure(this);
    }

    /**
     * Always a picture ad (pattern 1) whose getProperty gives null, whatever was loaded, where the
     * real SDK describes the ad it loaded.
     */
    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getAdPatternType() {
                return 1;
            }

            @Override
            public <T> T getProperty(Class<T> type) {
                return null;
            }
        };
    }

    /** A picture ad has no video to report on. */
    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    /**
     * Does nothing here; the real SDK preloads a video ad's video.
     */
    public void preloadVideo() {
    }

    public void destroy() {
        listener = null;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
