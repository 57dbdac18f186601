/*
 * Gives Glide a disk cache in the app's storage cache folder with a fixed size limit, and
 * registers no extra components.
 */
package cn.ixsatro.kaixinzhaohuan.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

import app.core2.util.StorageUtils;

public class GlideCache implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        String cacheDir = StorageUtils.getCacheName();
        // The limit is 500L * 1000 * 1000 = 500,000,000 bytes, computed in long arithmetic; the
        // folder name comes from StorageUtils.getCacheName().
        builder.setDiskCache(new DiskLruCacheFactory(cacheDir, 500L * 1000 * 1000));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
