/*
 * Fans item click and long-click events out to lists of registered callbacks. Both lists are
 * public fields with no initial value, so they start null and callers assign them. A null list and
 * an empty list both count as having no listeners.
 */
package app.adapter.click.dispatch;

import android.view.View;

import app.adapter.click.callback.ItemClickCallback;
import app.adapter.click.callback.ItemLongClickCallback;
import app.util.CollectionUtils;

import java.util.List;

public class ItemEventDispatcher<T> {

    public List<ItemClickCallback<T>> clickCallbacks;
    public List<ItemLongClickCallback<T>> longClickCallbacks;

    public void dispatchClick(View view, T model, int position) {
        if (CollectionUtils.isEmpty(clickCallbacks)) {
            return;
        }

        // Callbacks run in list order on the caller's thread; an exception from one stops the ones
        // after it.
        for (ItemClickCallback<T> clickCallback : clickCallbacks) {
            clickCallback.onItemClick(view, model, position);
        }
    }


    public boolean dispatchLongClick(View view, T model, int position) {
        if (CollectionUtils.isEmpty(longClickCallbacks)) {
            return false;
        }

        // Every long-click callback runs, and the boolean each one returns is not used.
        for (ItemLongClickCallback<T> clickCallback : longClickCallbacks) {
            clickCallback.onItemLongClick(view, model, position);
        }
        // True whenever at least one long-click callback exists, so the press counts as consumed
        // whatever the callbacks returned.
        return true;
    }

}
