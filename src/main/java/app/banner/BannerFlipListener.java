/*
 * Finishes one flip step of a VerticalBannerView. When the animation ends, it resets both views'
 * vertical offsets and calls nextPosition. It then rebinds the first child to the item at the new
 * position and reinserts that child at index 1.
 */
package app.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cn.third.verticalbannerview.VerticalBannerView;

public class BannerFlipListener extends AnimatorListenerAdapter {
    public final VerticalBannerView banner;

    public BannerFlipListener(VerticalBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        VerticalBannerView.getFirstView(banner).setTranslationY(0);
        VerticalBannerView.getSecondView(banner).setTranslationY(0);
        View view = banner.getChildAt(0);
        VerticalBannerView.nextPosition(banner);
        // The item index is the position modulo the item count: position 4 with 3 items binds item
        // 1. The adapter must not be empty, or the modulo divides by zero.
        VerticalBannerView.getAdapter(banner).bindView(view, VerticalBannerView.getAdapter(banner).getItem(VerticalBannerView.getPosition(banner) % VerticalBannerView.getAdapter(banner).getCount()));
        banner.removeView(view);
        banner.addView(view, 1);
    }
}
