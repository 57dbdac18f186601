/*
 * Shows a list of cards, each row with the card's small image, its count and its name. One row at
 * a time is marked as selected, and the adapter redraws that mark whenever the selection changes.
 * Each bind gives the row a CardClickListener built from the adapter, the row position and the
 * card. That listener can reach the callback set through setListener by way of the static
 * getListener.
 */
package cn.ixsatro.kaixinzhaohuan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;
import cn.zhengzx.quicklibrary.ui.viewholder.BaseRecyclerViewHolder;

import com.custom.base.RecyclerViewAdapter;

import app.ui.listener.CardClickListener;
import app.common.ImageLoaderUtil;

public class CardListAdapter extends RecyclerViewAdapter {

    /**
     * Field initializers run after the super constructor returns, so these findView lookups happen
     * only once super(parent, resource) has set up the holder. bind() stays empty because
     * onBindHolder fills the views directly.
     */
    private static class CardViewHolder extends BaseRecyclerViewHolder {
        public ImageView icon = (ImageView) findView(R.id.iv_card_icon);
        public View iconBoard = findView(R.id.view_card_icon_board);
        public TextView countText = (TextView) findView(R.id.tv_card_count);
        public TextView nameText = (TextView) findView(R.id.tv_name);

        public CardViewHolder(ViewGroup parent, int resource) {
            super(parent, resource);
        }

        @Override
        public void bind() {

        }
    }

    public interface OnCardClickListener {
        void onCardClick(CardDto card, int position);
    }

    public OnCardClickListener listener;
    /**
     * Index of the row whose icon board is drawn selected. It starts at 0, so the first row is
     * marked until a caller picks another.
     */
    public int selectedPosition;

    public CardListAdapter() {
        footerEnabled = false;
        selectedPosition = 0;
    }

    // Gives the item click listener access to the registered callback
    public static OnCardClickListener getListener(CardListAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Out-of-range positions fall back to 0. For example, 5 with three items becomes 0, and with
     * an empty list every position becomes 0. A full refresh follows, so both the old and the new
     * selected rows redraw.
     */
    public void setSelectedPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            position = 0;
        }
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(parent, R.layout.item_card_list);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder vh = (CardViewHolder) holder;
        CardDto card = (CardDto) items.get(position);
        // Every bound row resets its board's selected state, so a recycled holder never keeps a
        // stale mark.
        vh.iconBoard.setSelected(position == selectedPosition);
        ImageLoaderUtil.loadImage(card.getCardInfo().getSmallImageUrl(), vh.icon);
        vh.countText.setText(String.valueOf(card.getNum()));
        vh.nameText.setText(card.getCardInfo().getName());
        // A fresh listener is made on each bind, so it carries the position and card this row had
        // at bind time.
        vh.itemView.setOnClickListener(new CardClickListener(this, position, card));
    }
}
