/*
 * Base row holder. Subclasses inflate or wrap a row view, the adapter stores position and item in
 * public fields, and bind() then draws from them.
 */
package cn.zhengzx.quicklibrary.ui.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the list adapters: the adapter sets position and item, then calls bind().
 */
public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by the adapter before bind(); the holder only reads them.
     */
    public int position;
    public Object item;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates layoutId into a row of parent.
     */
    public BaseRecyclerViewHolder(ViewGroup parent, int layoutId) {
        // Inflates without attaching (false), so the parent supplies the layout params and the
        // RecyclerView adds the row itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }

    /**
     * Shows item at position.
     */
    public abstract void bind();
}
