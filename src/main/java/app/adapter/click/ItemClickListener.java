/*
 * Per-item click listener that captures an adapter, item and position when it is built, and
 * forwards each click on its view to the adapter's item event dispatcher.
 */
package app.adapter.click;

import android.view.View;

import com.zhang.library.adapter.BaseRecyclerAdapter;

public class ItemClickListener implements View.OnClickListener {

    public final BaseRecyclerAdapter adapter;
    public final Object item;

    public ItemClickListener(BaseRecyclerAdapter adapter, Object item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public final int position;

    @Override
    public void onClick(View v) {
        // The position passed on is the one captured at construction, not one re-read when the
        // click happens.
        adapter.getItemEventDispatcher().dispatchClick(v, item, position);
    }
}
