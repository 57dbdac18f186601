/*
 * Wraps one ImageView inflated from the card image layout and loads a card picture by URL into it.
 */
package cn.ixsatro.kaixinzhaohuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.ui.widget.base.BaseAppView;

import app.common.ImageLoaderUtil;

public class CardImageView extends BaseAppView {

    public ImageView imageView;

    public CardImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_card_image;
    }

    @Override
    public void bindViews() {
        imageView = findViewById(R.id.iv_image);
    }

    /**
     * 给当前View设置图片
     */
    public void setCardImage(String image) {
        // Relies on imageView having been bound by bindViews; the URL string is passed to
        // ImageLoaderUtil unchanged.
        ImageLoaderUtil.loadImage(image, imageView);
    }

    @Override
    public void onViewReady() {

    }
}
