/*
 * Shows hot search keywords as text rows, with no footer. Each bind attaches a
 * SearchHotKeyClickListener built from the adapter, the keyword entry and the position. That
 * listener can reach the callback passed to the constructor through the static getListener.
 */
package cn.ixsatro.kaixinzhaohuan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsHotSearchListVo;
import cn.zhengzx.quicklibrary.ui.viewholder.BaseRecyclerViewHolder;

import com.custom.base.RecyclerViewAdapter;

import app.ui.listener.SearchHotKeyClickListener;

public class SearchHotKeyAdapter extends RecyclerViewAdapter{

    public interface OnHotKeyClickListener {
        void onHotKeyClick(GoodsHotSearchListVo hotKey, int position);
    }

    /**
     * Delegates with a null callback. Keyword taps then reach a listener that has nothing to call
     * until the field is set.
     */
    public SearchHotKeyAdapter(){
        this(null);
    }

    // Gives the hot key click listener access to the registered callback
    public static OnHotKeyClickListener getListener(SearchHotKeyAdapter adapter) {
        return adapter.listener;
    }

    public SearchHotKeyAdapter(OnHotKeyClickListener listener){
        footerEnabled = false;
        this.listener=listener;
    }

    /**
     * A public field that the constructor fills. Callers can also replace it later, because clicks
     * read it through getListener.
     */
    public OnHotKeyClickListener listener;

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_hot_key, viewGroup, false);
        return new HotKeyViewHolder(view, null);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HotKeyViewHolder hotkeyViewHolder = (HotKeyViewHolder) viewHolder;
        // Each item must be a GoodsHotSearchListVo, or this cast fails.
        GoodsHotSearchListVo data = (GoodsHotSearchListVo) items.get(position);
        hotkeyViewHolder.hotKeyText.setText(data.name);
        // The listener captures the keyword and position as of this bind.
        hotkeyViewHolder.hotKeyText.setOnClickListener(new SearchHotKeyClickListener(this, data, position));
    }


    private static class HotKeyViewHolder extends BaseRecyclerViewHolder {

        public TextView hotKeyText;

        private HotKeyViewHolder(View view, SearchHotKeyClickListener listener) {
            super(view);
            hotKeyText = (TextView) findView(R.id.tv_hot_key);
        }

        @Override
        public void bind() {
        }
    }
}
