/*
 * Configured through Builder, then startAnimation measures both views, makes sure a full-size
 * overlay exists in the start view's root, and loads imageUrl with Glide into a new
 * CircleImageView, passing an ImageLoadAnimListener with the measured positions. startFlight
 * places that image in the overlay and runs the arc; the static getters give the listener classes
 * access to this manager's fields.
 */
package cn.third.shoppinganim;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

import app.anim.ImageLoadAnimListener;
import app.anim.ViewAnimListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * "Add to cart" animation: once the image at imageUrl has loaded, a round copy of it flies from
 * the start view to the end view on an arc, in an overlay over the start view's window. The
 * listener hears when the flight starts and ends.
 */
public class AnimManager {

    public enum AnimModule {
        /** Straight across, falling faster and faster: a wide arc. */
        BIG_CIRCLE
    }

    public interface AnimListener {
        void onAnimStart(AnimManager animManager);

        void onAnimEnd(AnimManager animManager);
    }

    public Activity activity;
    public long duration;
    public AnimModule animModule;
    public View startView;
    public View endView;
    public AnimListener listener;
    public String imageUrl;
    public FrameLayout animLayout;

    public void startAnimation() {
        int[] start = new int[2];
        int[] end = new int[2];
        // Positions are taken now, before the image loads, so a view that moves during the load is
        // flown from or to its old place.
        startView.getLocationInWindow(start);
        endView.getLocationInWindow(end);
        // The overlay is created once per manager and reused by later calls, so repeated flights
        // share it.
        if (animLayout == null) {
            animLayout = new FrameLayout(activity);
            View root = startView.getRootView();
            ViewGroup parent = root instanceof ViewGroup ? (ViewGroup) root : (ViewGroup) activity.getWindow().getDecorView();
            parent.addView(animLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        CircleImageView image = new CircleImageView(activity);
        Glide.with(activity).load(imageUrl).listener(new ImageLoadAnimListener(this, image, start, end)).into(image);
    }

    public static AnimListener getListener(AnimManager manager) {
        return manager.listener;
    }

    public static ViewGroup getAnimLayout(AnimManager manager) {
        return manager.animLayout;
    }

    /**
     * Puts the loaded image over the start view and starts its flight to the end view.
     */
    public static void startFlight(AnimManager manager, CircleImageView view, int[] startValues, int[] endValues) {
        int[] origin = new int[2];
        // Window coordinates become overlay-relative by subtracting the overlay's own window
        // position.
        manager.animLayout.getLocationInWindow(origin);
        // The flying image is a square as wide as the start view; the max keeps it at least 1 px
        // when the start view is not yet laid out.
        int size = Math.max(manager.startView.getWidth(), 1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.leftMargin = startValues[0] - origin[0];
        params.topMargin = startValues[1] - origin[1];
        manager.animLayout.addView(view, params);

        // Moves the image's centre onto the end view's centre, e.g. start (100, 800), size 80, end
        // (600, 100) at 60 by 60: dx = 630 - 140 = 490, dy = 130 - 840 = -710.
        float dx = endValues[0] + manager.endView.getWidth() / 2f - (startValues[0] + size / 2f);
        float dy = endValues[1] + manager.endView.getHeight() / 2f - (startValues[1] + size / 2f);
        TranslateAnimation moveX = new TranslateAnimation(0, dx, 0, 0);
        moveX.setInterpolator(new LinearInterpolator());
        TranslateAnimation moveY = new TranslateAnimation(0, 0, 0, dy);
        moveY.setInterpolator(new AccelerateInterpolator());
        // false lets each child keep its own interpolator: x moves at constant speed while y
        // accelerates, which bends the path into an arc.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(moveX);
        set.addAnimation(moveY);
        // Duration is 0 unless setDuration was called on the builder.
        set.setDuration(manager.duration);
        set.setAnimationListener(new ViewAnimListener(manager, view));
        view.startAnimation(set);
    }

    public static class Builder {
        /**
         * Every setter writes into this one instance and build returns it, so setters called after
         * build still change the returned manager.
         */
        public AnimManager manager = new AnimManager();

        public Builder setActivity(Activity activity) {
            manager.activity = activity;
            return this;
        }

        public Builder setDuration(long duration) {
            manager.duration = duration;
            return this;
        }

        public Builder setAnimModule(AnimModule animModule) {
            manager.animModule = animModule;
            return this;
        }

        public Builder setStartView(View view) {
            manager.startView = view;
            return this;
        }

        public Builder setEndView(View view) {
            manager.endView = view;
            return this;
        }

        public Builder setListener(AnimListener listener) {
            manager.listener = listener;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            manager.imageUrl = imageUrl;
            return this;
        }

        public AnimManager build() {
            return manager;
        }
    }
}
