/*
 * Loads an image URL into an ImageView with Glide, tied to the view's lifecycle.
 * loadWithPlaceholder shows a mipmap placeholder while loading, and loadImage applies empty
 * options.
 */
package app.common;

import android.widget.ImageView;

import cn.ixsatro.kaixinzhaohuan.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoaderUtil {

    public static void loadWithPlaceholder(String url, ImageView view){
        RequestOptions opts = new RequestOptions()
                .placeholder(R.mipmap.morentouxiang);
        Glide.with(view).load(url).apply(opts).into(view);
    }

    public static void loadImage(String url, ImageView view){
        RequestOptions opts = new RequestOptions();
        Glide.with(view).load(url).apply(opts).into(view);
    }
}
