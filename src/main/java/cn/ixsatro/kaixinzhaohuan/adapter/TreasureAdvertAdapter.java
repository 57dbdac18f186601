/*
 * Shows advert entries, each with an image and a title, with no footer. Each bind gives the row a
 * TreasureAdvertClickListener built from the adapter, the entry and the position. That listener
 * reaches the callback set through setListener by way of the static getListener.
 */
package cn.ixsatro.kaixinzhaohuan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;
import cn.zhengzx.quicklibrary.ui.viewholder.BaseRecyclerViewHolder;

import com.custom.base.RecyclerViewAdapter;

import app.ui.listener.TreasureAdvertClickListener;
import app.common.ImageLoaderUtil;

public class TreasureAdvertAdapter extends RecyclerViewAdapter {

    /**
     * Field initializers run after super(parent, resource) returns, so these lookups happen once
     * the holder has been set up.
     */
    private static class AdvertViewHolder extends BaseRecyclerViewHolder {
        public ImageView image = (ImageView) findView(R.id.iv_advert_icon);
        public TextView titleText = (TextView) findView(R.id.tv_advert_name);

        public AdvertViewHolder(ViewGroup parent, int resource, TreasureAdvertClickListener listener) {
            super(parent, resource);
        }

        @Override
        public void bind() {

        }
    }

    public interface OnAdvertClickListener {
        void onAdvertClick(View view, ResourceSiteListVo listVo, int position);
    }

    /**
     * Stays null until setListener is called. It is read through getListener rather than captured
     * at bind time.
     */
    public OnAdvertClickListener listener;

    public TreasureAdvertAdapter() {
        footerEnabled = false;
    }

    // Gives the advert click listener access to the registered callback
    public static OnAdvertClickListener getListener(TreasureAdvertAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnAdvertClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new AdvertViewHolder(parent, R.layout.item_treasure_advert, null);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        AdvertViewHolder vh = (AdvertViewHolder) holder;
        ResourceSiteListVo listVo = (ResourceSiteListVo) items.get(position);
        ImageLoaderUtil.loadImage(listVo.pic, vh.image);
        vh.titleText.setText(listVo.title);
        // A fresh listener is made per bind, so each tap carries the entry and position this row
        // held when it was bound.
        vh.itemView.setOnClickListener(new TreasureAdvertClickListener(this, listVo, position));
    }

}
