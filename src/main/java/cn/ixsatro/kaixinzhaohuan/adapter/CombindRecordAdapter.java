/*
 * Lists compound records with paging enabled and no footer. Each row shows the record's image, its
 * name and a success or failure label. The record's type and state decide whether the submit
 * button and the description show. Tapping submit passes the row position and record to the
 * OnCombineClickListener.
 */
package cn.ixsatro.kaixinzhaohuan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsCompoundRecordListVo;
import cn.zhengzx.quicklibrary.ui.viewholder.BaseRecyclerViewHolder;

import com.custom.base.RecyclerViewAdapter;

import app.common.ImageLoaderUtil;

import java.util.List;

public class CombindRecordAdapter extends RecyclerViewAdapter {
    public CombindRecordAdapter(List data) {
        super(data);
        this.loadMoreEnabled = true;
        footerEnabled = false;
    }

    /**
     * A non-static inner class, so onClick can read the adapter's listener field directly.
     */
    public class DataViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        public View itemContainer;
        public TextView nameText;
        public ImageView image;
        public TextView stateText;
        public TextView descText;
        public TextView submitButton;

        /**
         * Cached by bind() so that a click sends the same record object the row is showing.
         */
        public GoodsCompoundRecordListVo record;

        public DataViewHolder(View v) {
            super(v);
            itemContainer = v.findViewById(R.id.item_view);
            image = v.findViewById(R.id.iv_content);
            nameText = v.findViewById(R.id.tv_name);
            stateText = v.findViewById(R.id.tv_state);
            descText = v.findViewById(R.id.tv_desc);
            submitButton = v.findViewById(R.id.tv_submit);
            // The click handler is registered once per holder. When the holder is reused, onClick
            // uses whatever position and record the latest bind left.
            submitButton.setOnClickListener(this);
        }

        @Override
        public void bind() {
            record = (GoodsCompoundRecordListVo) item;
            ImageLoaderUtil.loadImage(record.pic, image);
            nameText.setText(record.goodsName);

            if (record.isCompositeFailed()) {
                stateText.setText("合成失败");
            } else {
                stateText.setText("合成成功");
            }
            // The selected state follows failure, so a failed record's label is selected and a
            // successful one's is not.
            stateText.setSelected(record.isCompositeFailed());

            // The order of these checks matters: the H5 type wins over any state. For example, a
            // successful H5 record still hides the button. INVISIBLE keeps the button's space in
            // the layout, while GONE drops the description's space.
            if (record.isH5Type()) {
                submitButton.setVisibility(View.INVISIBLE);
                descText.setVisibility(View.GONE);
            } else if (record.isCompositeSuccess()) {
                submitButton.setVisibility(View.VISIBLE);
                descText.setVisibility(View.GONE);
            } else if (record.isExchanged()) {
                submitButton.setVisibility(View.INVISIBLE);
                descText.setVisibility(View.VISIBLE);
            } else {
                submitButton.setVisibility(View.INVISIBLE);
                descText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit:
                    // Without a registered listener, a tap on submit does nothing.
                    if (listener != null) {
                        listener.onCombineClick(position, record);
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
        View view = inflater.inflate(R.layout.adapter_combind_record, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        BaseRecyclerViewHolder dataViewHolder = (BaseRecyclerViewHolder) holder;
        // Position and item must be set before bind() runs, so that it casts and shows this row's
        // item rather than whatever the holder last held.
        dataViewHolder.position = position;
        dataViewHolder.item = items.get(position);
        dataViewHolder.bind();
    }

    public interface OnCombineClickListener {
        void onCombineClick(int position, GoodsCompoundRecordListVo record);
    }

    /**
     * Read by every holder at click time, so setting it later still affects rows already on
     * screen.
     */
    public OnCombineClickListener listener;
    public void setListener(OnCombineClickListener listener) {
        this.listener = listener;
    }
}
