/*
 * Adapter whose items must all be ViewType wrappers: each wrapper's type picks the row layout and
 * its id is the item id. Type 4098 gets an empty transparent row. Any other type gets a prize row
 * that shows the PrizeInfoDto in data and a selection mark from isSelected, and reports taps on
 * its image to itemClickListener.
 */
package cn.ixsatro.kaixinzhaohuan.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.ViewType;
import cn.ixsatro.kaixinzhaohuan.data.model.game.PrizeInfoDto;
import cn.zhengzx.quicklibrary.ui.viewholder.BaseRecyclerViewHolder;

import com.custom.base.RecyclerViewAdapter;

import app.common.ImageLoaderUtil;

import java.util.List;

public class DiceDataAdapter extends RecyclerViewAdapter {
    public interface ItemClickListener{
        void onItemClick(int position, Object item);
    }

    public ItemClickListener itemClickListener;

    public DiceDataAdapter(List modelDatas) {
        super(modelDatas);
        this.loadMoreEnabled = true;
        this.footerEnabled = false;
    }

    @Override
    public long getItemId(int position) {
        // Casts the item, so a non-ViewType item throws ClassCastException here; the id is the
        // wrapper's id field.
        return ((ViewType)items.get(position)).id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder baseRecyclerViewHolder = null;

        // Only 4098 maps to the transparent layout; every other type value, 0 included, gets the
        // prize row.
        if(viewType == 4098){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dice_transparent, parent, false);
            baseRecyclerViewHolder = new TransparentViewHolder(v);

        }else{
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dice_data, parent, false);
            baseRecyclerViewHolder = new DataViewHolder(v);
        }

        return baseRecyclerViewHolder;
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        BaseRecyclerViewHolder viewHolder = (BaseRecyclerViewHolder) holder;
        viewHolder.position = position;
        viewHolder.item = items.get(position);
        viewHolder.bind();
    }

    @Override
    public int getItemType(int position) {
        // The wrapper's type field drives onCreateHolder's layout choice above.
        return ((ViewType) items.get(position)).type;
    }

    public class DataViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public View contentView;
        public TextView nameView;
        public ImageView selectView;

        public ViewType currentViewType;
        public PrizeInfoDto prizeInfo;

        public DataViewHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.cl_content);
            nameView = view.findViewById(R.id.tv_name);
            selectView = view.findViewById(R.id.iv_select);
            imageView = view.findViewById(R.id.iv_content);
            // Only the image view takes clicks; taps elsewhere in the row are not reported.
            imageView.setOnClickListener(this);
        }

        @Override
        public void bind() {
            currentViewType = (ViewType) item;
            // A null data casts to null without error, and the null check below then skips the
            // name, image and background.
            prizeInfo = (PrizeInfoDto) currentViewType.data;

            // Visibility is set on every bind, so a recycled row never keeps the previous item's
            // selection mark.
            if(currentViewType.isSelected){
                selectView.setVisibility(View.VISIBLE);

            }else{
                selectView.setVisibility(View.GONE);
            }

            if (currentViewType.data != null) {
                contentView.setBackgroundResource(R.mipmap.bg_xianshi_wupinkuan);
                nameView.setText(prizeInfo.getPrizeName());
                ImageLoaderUtil.loadImage(prizeInfo.getImageUrl(), imageView);
            }
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_content) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item);
                }
            }
        }
    }

    public class TransparentViewHolder extends BaseRecyclerViewHolder{

        public TransparentViewHolder(View view) {
            super(view);
        }

        /**
         * Nothing to fill, because the transparent row has no content.
         */
        @Override
        public void bind() {

        }
    }
}
