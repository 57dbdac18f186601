/*
 * Click handler for an adapter's empty-state view. It fetches the empty click listener of the
 * holder's outer adapter through the static accessor and calls onClick on it when one is present.
 */
package app.list;

import android.view.View;

import com.custom.base.RecyclerViewAdapter;

public class EmptyViewClickListener implements View.OnClickListener {

    public final RecyclerViewAdapter.EmptyViewHolder holder;
    public final RecyclerViewAdapter adapter;

    public EmptyViewClickListener(RecyclerViewAdapter.EmptyViewHolder holder, RecyclerViewAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (RecyclerViewAdapter.getEmptyClickListener(holder.outer) != null) RecyclerViewAdapter.getEmptyClickListener(holder.outer).onClick();
    }
}
