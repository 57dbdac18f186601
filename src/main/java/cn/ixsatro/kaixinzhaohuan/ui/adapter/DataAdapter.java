/*
 * List adapter with a single row type: each row shows its position as text, and a tap on the name
 * view reports the position and the bound item to itemClickListener.
 */
package cn.ixsatro.kaixinzhaohuan.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.zhengzx.quicklibrary.ui.viewholder.BaseRecyclerViewHolder;

import com.custom.base.RecyclerViewAdapter;

import java.util.List;

public class DataAdapter extends RecyclerViewAdapter {
    public interface ItemClickListener {
        public void onItemClick(int position, Object item);
    }

    /**
     * Optional; taps are ignored while it is null.
     */
    public ItemClickListener itemClickListener;

    public DataAdapter(List modelDatas) {
        super(modelDatas);
        loadMoreEnabled = true;
        footerEnabled = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_data, parent, false);
        return new DataViewHolder(v);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        BaseRecyclerViewHolder viewHolder = (BaseRecyclerViewHolder) holder;
        // Position and item are stored on the holder before bind(), because both bind() and the
        // click handler read them.
        viewHolder.position = position;
        viewHolder.item = items.get(position);
        viewHolder.bind();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    /**
     * Inner (non-static) class so onClick can read the adapter's itemClickListener at tap time.
     */
    public class DataViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        public TextView nameView;

        public DataViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            nameView.setOnClickListener(this);
        }

        @Override
        public void bind() {
            // Shows only the position, for example Item position: 2; the item is not read here.
            nameView.setText("Item position: " + position);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_name) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item);
                }
            }
        }
    }
}
