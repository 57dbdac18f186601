/*
 * Lists shop goods. Each row shows the goods image, the card icon and count, the name, the card
 * name, the number of cards still lacking, a favorite icon and an operation label. The operation
 * label reads composite or call depending on the goods. Taps on the row, the favorite icon or the
 * operation label each go to their own method on OnMallItemClickListener, along with the goods and
 * its position.
 */
package cn.ixsatro.kaixinzhaohuan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;
import cn.zhengzx.quicklibrary.ui.viewholder.BaseRecyclerViewHolder;

import com.custom.base.RecyclerViewAdapter;

import app.common.ImageLoaderUtil;
import app.core.AppGlobals;
import app.core2.SettingsNavigator;

public class MallListAdapter extends RecyclerViewAdapter {

    /**
     * A non-static inner class, so onClick reads the adapter's current listener at click time.
     */
    private class MallViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        public ImageView image;
        public ImageView cardIcon;
        public TextView cardCountText;
        public TextView cardLeftText;
        public TextView nameText;
        public TextView cardNameText;
        public ImageView favoriteIcon;
        public TextView operationText;

        public MallViewHolder(View parent) {
            super(parent);
            image = (ImageView) findView(R.id.iv_image);
            cardIcon = (ImageView) findView(R.id.iv_card_icon);
            cardCountText = (TextView) findView(R.id.tv_card_count);
            cardLeftText = (TextView) findView(R.id.tv_card_left);
            nameText = (TextView) findView(R.id.tv_name);
            cardNameText = (TextView) findView(R.id.tv_card_name);
            favoriteIcon = (ImageView) findView(R.id.iv_favorite);
            operationText = (TextView) findView(R.id.tv_operation);
        }

        @Override
        public void bind() {
            GoodsListVo goods = (GoodsListVo) item;
            ImageLoaderUtil.loadImage(goods.pic, image);
            ImageLoaderUtil.loadImage(goods.smallImageUrl, cardIcon);
            cardCountText.setText(String.valueOf(goods.cardNum));
            // The lacking card count is formatted into the mall_list_card_left string resource.
            cardLeftText.setText(AppGlobals.getFormattedString(R.string.mall_list_card_left, goods.lackCardNum));
            cardNameText.setText(goods.cardName);

            boolean isFavorite = goods.isFavorite();
            boolean isComposite = goods.isComposite();

            // The card-left text is shown or hidden by passing the goods' isShowLeftCardNumber
            // flag to SettingsNavigator.setVisible.
            SettingsNavigator.setVisible(cardLeftText, goods.isShowLeftCardNumber());

            nameText.setText(goods.goodsName);

            // The favorite and composite flags drive the selected state of the icon and the label,
            // so their drawables can change with it.
            favoriteIcon.setSelected(isFavorite);
            operationText.setSelected(isComposite);

            // Composite goods get the composite text, and all others get the call text.
            if (isComposite) {
                operationText.setText(R.string.mall_list_operation_composite);
            } else {
                operationText.setText(R.string.mall_list_operation_call);
            }

            // Listeners are set again on every bind, which just re-registers the same holder.
            // onClick reads item and position, so it always acts on the latest bound goods.
            itemView.setOnClickListener(this);
            favoriteIcon.setOnClickListener(this);
            operationText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Views are matched by identity against this holder's own views. A click from any
            // other view falls through and is ignored.
            if (v == itemView) {
                if (listener != null) {
                    listener.onItemClick((GoodsListVo) item, position);
                }
            } else if (v == favoriteIcon) {
                if (listener != null) {
                    listener.onFavoriteClick((GoodsListVo) item, position);
                }
            } else if (v == operationText) {
                if (listener != null) {
                    listener.onOperationClick((GoodsListVo) item, position);
                }
            }
        }
    }

    public interface OnMallItemClickListener {
        void onItemClick(GoodsListVo goods, int position);
        void onFavoriteClick(GoodsListVo goods, int position);
        void onOperationClick(GoodsListVo goods, int position);
    }

    /**
     * Each dispatch branch checks for null, so taps do nothing until a listener is set.
     */
    public OnMallItemClickListener listener;

    public MallListAdapter() {
        footerEnabled = false;
    }

    public void setListener(OnMallItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_list, parent, false);
        return new MallViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from onCreateHolder, which only ever builds
        // MallViewHolder.
        MallViewHolder dataViewHolder = (MallViewHolder) holder;
        // Position and item are set before bind(), which casts item to GoodsListVo.
        dataViewHolder.position = position;
        dataViewHolder.item = items.get(position);
        dataViewHolder.bind();
    }
}
