/*
 * Reward list adapter with one row type: each CardDto item shows its card's small image, its name
 * and a count.
 */
package cn.ixsatro.kaixinzhaohuan.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;
import cn.zhengzx.quicklibrary.ui.viewholder.BaseRecyclerViewHolder;

import com.custom.base.RecyclerViewAdapter;

import app.common.ImageLoaderUtil;

import app.core2.SettingsNavigator;

/**
 * 奖励明细适配器
 */
public class RewardDetailAdapter extends RecyclerViewAdapter {
    public RewardDetailAdapter() {
        this.footerEnabled = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new RewardDetailViewHolder(parent, R.layout.item_reward_detail);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        RewardDetailViewHolder viewHolder = (RewardDetailViewHolder) holder;
        viewHolder.position = position;
        viewHolder.item = items.get(position);
        viewHolder.bind();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    /**
     * Static holder; the adapter sets position and item on it in onBindHolder before calling
     * bind().
     */
    private static class RewardDetailViewHolder extends BaseRecyclerViewHolder {
        public TextView countView;
        public TextView nameView;
        public ImageView cardImage;

        public RewardDetailViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            cardImage = (ImageView) findView(R.id.iv_card);
            countView = (TextView) findView(R.id.tv_count);
            nameView = (TextView) findView(R.id.tv_name);
        }

        @Override
        public void bind() {
            // Every item must be a CardDto with non-null card info, or this cast and the calls
            // below fail.
            CardDto card = (CardDto) item;
            ImageLoaderUtil.loadImage(card.getCardInfo().getSmallImageUrl(), cardImage);
            // The count shows only for more than one card: num 1 passes false, while num 3 passes
            // true and shows 3.
            SettingsNavigator.setVisible(countView, card.getNum() > 1);
            countView.setText(String.valueOf(card.getNum()));
            nameView.setText(card.getCardInfo().getName());
        }
    }
}
