/*
 * Per-item long-click listener that captures an adapter, item and position, and routes each long
 * press to the adapter's item event dispatcher.
 */
package app.adapter.click;

import android.view.View;

import com.zhang.library.adapter.BaseRecyclerAdapter;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final BaseRecyclerAdapter adapter;
    public final Object item;
    public final int position;

    public ItemLongClickListener(BaseRecyclerAdapter adapter, Object item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Android takes this return value as whether the press was consumed; the dispatcher gives
        // false when it has no long-click callbacks.
        return adapter.getItemEventDispatcher().dispatchLongClick(v, item, position);
    }
}
