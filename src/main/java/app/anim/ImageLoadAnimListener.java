/*
 * Glide request listener that starts the AnimManager flight of a CircleImageView once its image
 * has loaded, using the stored start and end values. Both callbacks return false, so Glide still
 * goes on to handle the resource or the error on the target as usual.
 */
package app.anim;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import cn.third.shoppinganim.AnimManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.RequestListener;

public class ImageLoadAnimListener implements RequestListener<Drawable> {
    public final AnimManager manager;
    public final CircleImageView view;
    public final int[] startValues;
    public final int[] endValues;

    public ImageLoadAnimListener(AnimManager manager, CircleImageView view, int[] startValues,
                                 int[] endValues) {
        this.manager = manager;
        this.view = view;
        this.startValues = startValues;
        this.endValues = endValues;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load starts no flight.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Runs once the drawable is ready, and the start and end arrays are passed on as given.
        AnimManager.startFlight(manager, view, startValues, endValues);
        return false;
    }
}
