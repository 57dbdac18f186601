/*
 * Contract for a long-press listener that gets the view, item model and position and returns a
 * boolean result.
 */
package app.adapter.click.callback;

import android.view.View;

public interface ItemLongClickCallback<T> {
    /**
     * Item长按回调方法
     */
    boolean onItemLongClick(View view, T model,int position);
}
