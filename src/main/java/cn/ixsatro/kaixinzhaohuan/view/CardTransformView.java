/*
 * Shows a normal card and a super card, each as a large image with its name. The two setters fill
 * their own pair of views independently, so either can be called alone or called again to replace
 * what is shown.
 */
package cn.ixsatro.kaixinzhaohuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardInfoDto;
import cn.ixsatro.kaixinzhaohuan.ui.widget.base.BaseAppView;

import app.common.ImageLoaderUtil;

public class CardTransformView extends BaseAppView {
    public CardTransformView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView superCardImage;
    public TextView superCardName;
    public ImageView normalCardImage;
    public TextView normalCardName;

    @Override
    public int getLayoutId() {
        return R.layout.view_card_transform;
    }

    @Override
    public void bindViews() {
        superCardImage = findViewById(R.id.iv_super_card);
        superCardName = findViewById(R.id.tv_super_card);
        normalCardImage = findViewById(R.id.iv_normal_card);
        normalCardName = findViewById(R.id.tv_normal_card);
    }

    @Override
    public void onViewReady() {

    }

    /**
     * 设置普卡数据
     */
    public void setNormalCardInfo(CardInfoDto normalCard) {
        // Uses the card's big image URL and its name. A null card fails at the first call, and the
        // view fields must already be bound.
        ImageLoaderUtil.loadImage(normalCard.getBigImageUrl(), normalCardImage);
        normalCardName.setText(normalCard.getName());
    }

    /**
     * 设置超卡数据
     */
    public void setSuperCardInfo(CardInfoDto superCard) {
        // Works the same as setNormalCardInfo, but fills the super card image and name views.
        ImageLoaderUtil.loadImage(superCard.getBigImageUrl(), superCardImage);
        superCardName.setText(superCard.getName());
    }


}
