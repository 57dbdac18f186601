/*
 * Plays a card-draw sequence of view animations over five images. bind stores the views, two cards
 * and a callback, then at once loads the back card's large image into frontImage, shows the root
 * view and starts a scale pulse on the front image. Each start method makes one image visible and
 * runs one animation whose end listener moves the sequence on. The shown listeners hide images,
 * start the next step, or at the end hide everything and report to the callback. Every animation
 * is built once and cached in a field, so its listener is fixed by the first build.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;

public class CardAnimator {
    /**
     * Cached animations, each built lazily by its create method; they stay null until first use,
     * which is what cancelAll checks before cancelling.
     */
    public Animation pulseAnimation;
    public Animation shakeAnimation;
    public Animation blinkAnimation;
    public AnimationSet revealAnimation;
    public Animation fadeOutAnimation;
    public Animation popAnimation;

    /**
     * Views and data set by bind; every start method and listener reads them, so bind must run
     * before anything else.
     */
    public View rootView;
    public ImageView frontImage;
    public ImageView backImage;
    public ImageView centerImage;
    public ImageView sideImage;
    public Context context;

    public CardDto backCard;
    public CardDto frontCard;
    public ResponseCallback callback;

    public void bind(Activity activity, View rootView, ImageView frontImage, ImageView backImage, ImageView centerImage, ImageView sideImage,
                     CardDto backCard, CardDto frontCard, ResponseCallback callback) {
        this.context = activity;
        this.rootView = rootView;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.centerImage = centerImage;
        this.sideImage = sideImage;
        this.backCard = backCard;
        this.frontCard = frontCard;
        this.callback = callback;
        // The sequence starts here, so nothing more needs calling after bind for the pulse to
        // begin.
        loadCardImage();
    }

    /**
     * The chain runs in this order: reveal on center, RevealEndListener, fadeCenter,
     * CenterFadeListener, popBackImage, PopEndListener.
     */
    public final void startReveal() {
        // Listeners leave images GONE at the end of earlier steps, so each start method makes its
        // image visible before starting its animation.
        centerImage.setVisibility(View.VISIBLE);
        centerImage.startAnimation(createReveal(new RevealEndListener(this)));
    }

    public final void fadeCenter() {
        centerImage.setVisibility(View.VISIBLE);
        centerImage.startAnimation(createFadeOut(new CenterFadeListener(this)));
    }

    public final void startSideBlink() {
        sideImage.setVisibility(View.VISIBLE);
        sideImage.startAnimation(createBlink(new ImageHideListener(this)));
    }

    public final void popBackImage() {
        backImage.setVisibility(View.VISIBLE);
        backImage.startAnimation(createPop(new PopEndListener(this)));
    }

    public final void startFrontShake() {
        frontImage.setVisibility(View.VISIBLE);
        frontImage.startAnimation(createShake(new CardRevealAnimationListener(this)));
    }

    /**
     * Static accessors and forwarders that reach the image fields and start methods of a given
     * animator.
     */
    public static ImageView getFrontImage(CardAnimator animator) {
        return animator.frontImage;
    }

    public static ImageView getBackImage(CardAnimator animator) {
        return animator.backImage;
    }

    public static void startSideBlink(CardAnimator animator) {
        animator.startSideBlink();
    }

    public static void popBackImage(CardAnimator animator) {
        animator.popBackImage();
    }

    public static void startFrontShake(CardAnimator animator) {
        animator.startFrontShake();
    }

    public final void startFrontPulse() {
        frontImage.setVisibility(View.VISIBLE);
        frontImage.startAnimation(createPulse(new PulseEndListener(this)));
    }

    public final void loadCardImage() {
        // bind needs a non-null backCard, because its card info is read here before the root view
        // is shown.
        ImageLoaderUtil.loadImage(backCard.getCardInfo().getBigImageUrl(), frontImage);
        rootView.setVisibility(View.VISIBLE);
        startFrontPulse();
    }

    public final Animation createFadeOut(Animation.AnimationListener listener) {
        // Built only on the first call; later calls return the same object and the listener they
        // pass is not attached, so the first listener handles every run.
        if (fadeOutAnimation == null) {
            // Fades from fully opaque to fully transparent over 300 ms at a constant rate.
            fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnimation.setInterpolator(new LinearInterpolator());
            fadeOutAnimation.setDuration(300);
            fadeOutAnimation.setAnimationListener(listener);
        }
        return fadeOutAnimation;
    }

    public final Animation createBlink(Animation.AnimationListener listener) {
        if (blinkAnimation == null) {
            blinkAnimation = new AlphaAnimation(0.2f, 1.0f);
            // One repeat in REVERSE mode plays 0.2 to 1.0 and then 1.0 back to 0.2, so the blink
            // lasts 2 × 600 = 1200 ms before the end listener fires.
            blinkAnimation.setRepeatCount(1);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            blinkAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            blinkAnimation.setDuration(600);
            blinkAnimation.setAnimationListener(listener);
        }
        return blinkAnimation;
    }

    public final Animation createPop(Animation.AnimationListener listener) {
        if (popAnimation == null) {
            // A pivot of 0.5 relative to self scales about the view's center. The 0.7 start
            // matches the scale RevealEndListener sets on backImage.
            popAnimation = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            popAnimation.setInterpolator(new LinearInterpolator());
            popAnimation.setDuration(500);
            popAnimation.setAnimationListener(listener);
        }
        return popAnimation;
    }

    public final Animation createShake(Animation.AnimationListener listener) {
        if (shakeAnimation == null) {
            // Shrinks from 1.2× to 0.7× about the center in 200 ms; 1.2 is also the scale the
            // pulse ends at.
            shakeAnimation = new ScaleAnimation(1.2f, 0.7f, 1.2f, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            shakeAnimation.setDuration(200);
            shakeAnimation.setInterpolator(new LinearInterpolator());
            shakeAnimation.setAnimationListener(listener);
        }
        return shakeAnimation;
    }

    public final Animation createPulse(Animation.AnimationListener listener) {
        if (pulseAnimation == null) {
            // Grows from 1.0× to 1.2× about the center in 150 ms; without fillAfter the view
            // returns to 1.0 when it ends.
            pulseAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulseAnimation.setInterpolator(new LinearInterpolator());
            pulseAnimation.setDuration(150);
            pulseAnimation.setAnimationListener(listener);
        }
        return pulseAnimation;
    }

    /**
     * Cancels whichever animations have been built and skips the null ones. The cached objects are
     * kept, so a later start reuses them with their first listeners.
     */
    public void cancelAll() {
        if (pulseAnimation != null)
            pulseAnimation.cancel();
        if (shakeAnimation != null)
            shakeAnimation.cancel();
        if (blinkAnimation != null)
            blinkAnimation.cancel();
        if (revealAnimation != null)
            revealAnimation.cancel();
        if (fadeOutAnimation != null)
            fadeOutAnimation.cancel();
        if (popAnimation != null)
            popAnimation.cancel();

    }

    // 创建中间图片的淡入缩放动画（centerImage）
    public final Animation createReveal(Animation.AnimationListener listener) {
        if (revealAnimation == null) {
            // Passing true makes the set's linear interpolator apply to both children.
            revealAnimation = new AnimationSet(true);
            revealAnimation.setInterpolator(new LinearInterpolator());


            AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
            alphaAnim.setDuration(500);
            revealAnimation.addAnimation(alphaAnim);

            // The scale runs from 100 ms to 600 ms, later than the 500 ms fade, so the set's end
            // listener fires after the scale, about 600 ms in.
            ScaleAnimation scaleAnim = new ScaleAnimation(0.9f, 0.8f, 0.9f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setDuration(500);
            scaleAnim.setStartOffset(100);
            scaleAnim.setFillAfter(true);
            revealAnimation.addAnimation(scaleAnim);

            revealAnimation.setAnimationListener(listener);
        }

        return revealAnimation;
    }

    /**
     * No-op base so subclasses override only the callbacks they use; the package-private
     * constructor limits subclasses to this package.
     */
    abstract static class EmptyAnimationListener implements Animation.AnimationListener {
        EmptyAnimationListener() {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

}
