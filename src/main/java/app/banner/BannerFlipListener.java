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
        VerticalBannerView.a(banner).setTranslationY(0);
        VerticalBannerView.b(banner).setTranslationY(0);
        View view = banner.getChildAt(0);
        VerticalBannerView.d(banner);
        // The modulo wraps the index into the item range, so 5 % 3 gives 2. A count of 0 makes it
        // throw ArithmeticException.
        VerticalBannerView.e(banner).bindView(view, VerticalBannerView.e(banner).getItem(VerticalBannerView.c(banner) % VerticalBannerView.e(banner).getCount()));
        // The child is removed before being re-added because a view cannot be added while it still
        // has a parent. This recycles the view at index 0 into position 1.
        banner.removeView(view);
        banner.addView(view, 1);
    }
}
