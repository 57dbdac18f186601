// Stand-in for ByteDance's ad SDK (com.bytedance.sdk.openadsdk): a template ("express") ad. render()
// builds a real view of the slot's size (height chosen by the ad when the slot gives 0); it counts
// as shown once attached to a window. Its "×" asks the app's dislike dialog or callback.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private final String word;
    private final int colour;
    private final float aspect;
    private final List<FilterWord> filterWords = new ArrayList<>();
    private FrameLayout view;
    private Dialog dialog;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context, AdSlot slot, String word, int colour, float aspect) {
        this.context = context;
        this.slot = slot;
        this.word = word;
        this.colour = colour;
        this.aspect = aspect;
        filterWords.add(new FilterWord("不感兴趣"));
    }

    /**
     * This stub never calls onRenderFail, while the real SDK reports a failed render there.
     */
    public void render() {
        TTAdNative.post(() -> {
            float density = context.getResources().getDisplayMetrics().density;
            float widthDp = slot.expressWidth > 0 ? slot.expressWidth
                    : context.getResources().getDisplayMetrics().widthPixels / density;
            float heightDp = slot.expressHeight > 0 ? slot.expressHeight : widthDp * aspect;
            if (view == null) view = buildView();
            view.setLayoutParams(new FrameLayout.LayoutParams(Math.round(widthDp * density),
                    Math.round(heightDp * density), Gravity.CENTER));
            if (listener != null) listener.onRenderSuccess(view, widthDp, heightDp);
        }, 0);
    }

    private FrameLayout buildView() {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(TTAdNative.adView(context, word, colour), new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 4, 24, 4);
        frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        close.setOnClickListener(v -> {
            if (dislikeDialog != null) dislikeDialog.show();
            else if (dislikeCallback != null) dislikeCallback.onSelected(0, filterWords.get(0).getName());
        });
        frame.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, getInteractionType());
        });
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, getInteractionType());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return frame;
    }

    /** Shows the rendered view in a dialog; closing the dialog dismisses the ad. */
    public void showInteractionExpressAd(Activity activity) {
        if (view == null) return;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
        dialog.show();
    }

    public void destroy() {
        if (dialog != null) dialog.dismiss();
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        listener = null;
        dislikeCallback = null;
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

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }

    /**
     * The activity is unused in this stub; the real SDK shows its own dislike dialog on it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /** One ad per load, so there is nothing to slide to. */
    public void setSlideIntervalTime(int millis) {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
