/*
 * Click handler for an adapter's footer view. It fetches the foot click listener of the holder's
 * outer adapter through the static accessor and calls onFootClick on it when one is present.
 */
package app.list;

import android.view.View;

import com.custom.base.RecyclerViewAdapter;

public class FootViewClickListener implements View.OnClickListener {

    public final RecyclerViewAdapter.FootViewHolder holder;
    public final RecyclerViewAdapter adapter;

    public FootViewClickListener(RecyclerViewAdapter.FootViewHolder holder, RecyclerViewAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (RecyclerViewAdapter.getFootClickListener(holder.outer) != null) RecyclerViewAdapter.getFootClickListener(holder.outer).onFootClick();
    }
}
