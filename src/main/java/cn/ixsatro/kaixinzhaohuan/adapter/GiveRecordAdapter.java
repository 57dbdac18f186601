/*
 * Lists card send records with paging enabled and no footer. Each row shows the card name, its
 * small image, the creation time and a three-way state label. Tapping the row passes the position
 * and raw item to the listener field. Callers assign that field directly, since the class has no
 * setter.
 */
package cn.ixsatro.kaixinzhaohuan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CtmCardSendRecordListVo;
import cn.zhengzx.quicklibrary.ui.viewholder.BaseRecyclerViewHolder;

import com.custom.base.RecyclerViewAdapter;

import app.common.ImageLoaderUtil;

import java.util.List;

public class GiveRecordAdapter extends RecyclerViewAdapter {
    public GiveRecordAdapter(List data) {
        super(data);
        this.loadMoreEnabled = true;
        footerEnabled = false;
    }

    public class DataViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        public View itemContainer;
        public TextView nameText;
        public ImageView image;
        public TextView timeText;
        public TextView stateText;

        /**
         * Set in bind(). onClick sends the raw item instead of this field, so receivers get an
         * Object.
         */
        public CtmCardSendRecordListVo record;

        public DataViewHolder(View v) {
            super(v);
            itemContainer = v.findViewById(R.id.item_view);
            image = v.findViewById(R.id.iv_content);
            nameText = v.findViewById(R.id.tv_name);
            timeText = v.findViewById(R.id.tv_time);
            stateText = v.findViewById(R.id.tv_state);
            // Registered once on the whole row container. Clicks then use the holder's position
            // and item fields as of the last bind.
            itemContainer.setOnClickListener(this);
        }

        @Override
        public void bind() {
            record = (CtmCardSendRecordListVo) item;
            nameText.setText(record.name);
            ImageLoaderUtil.loadImage(record.smallImageUrl, image);
            timeText.setText(record.createTime);
            // Success is checked first, then failure, and anything else counts as in progress.
            // Success is enabled and not selected. Failure is disabled and not selected. In
            // progress is enabled and selected. Every branch sets both flags, so a recycled row
            // never keeps an earlier state.
            if (record.isSuccessful()) {
                stateText.setText("赠送成功");
                stateText.setEnabled(true);
                stateText.setSelected(false);
            } else if (record.isFailed()) {
                stateText.setText("赠送失败，已退回");
                stateText.setEnabled(false);
                stateText.setSelected(false);
            } else {
                stateText.setText("赠送中");
                stateText.setEnabled(true);
                stateText.setSelected(true);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_view:
                    if (listener != null) {
                        // Passes item without a cast. The receiver must cast it to
                        // CtmCardSendRecordListVo.
                        listener.onGiveRecordClick(position, item);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_give_record, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        BaseRecyclerViewHolder dataViewHolder = (BaseRecyclerViewHolder) holder;
        // Position and item are set before bind(), which reads item as the send record.
        dataViewHolder.position = position;
        dataViewHolder.item = items.get(position);
        dataViewHolder.bind();
    }

    public interface OnGiveRecordClickListener {
        void onGiveRecordClick(int position, Object data);
    }

    /**
     * Read at click time. A null value makes row taps do nothing.
     */
    public OnGiveRecordClickListener listener;
}
