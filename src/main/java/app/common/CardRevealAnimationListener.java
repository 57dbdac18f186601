package app.common;

import android.view.View;
import android.view.animation.Animation;

import app.core.AppGlobals;

public class CardRevealAnimationListener extends CardAnimator.EmptyAnimationListener {

    public final CardAnimator card;

    public CardRevealAnimationListener(CardAnimator card) {
        super(null);
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        CardAnimator.getFrontImage(card).setVisibility(View.GONE);
        ImageLoaderUtil.loadImage(card.frontCard.getCardInfo().getBigImageUrl(), CardAnimator.getBackImage(card));

        CardAnimator.getBackImage(card).setScaleX(0.7f);
        CardAnimator.getBackImage(card).setScaleY(0.7f);
        CardAnimator.getBackImage(card).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        AppGlobals.getMainHandler().postDelayed(new CardAnimationRunnable(this), 40L);
    }
}
