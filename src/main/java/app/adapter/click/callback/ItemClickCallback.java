/*
 * Contract for a listener that receives the clicked view, its item model and its position from
 * ItemEventDispatcher.
 */
package app.adapter.click.callback;

import android.view.View;

public interface ItemClickCallback<T> {

    /**
     * Item点击回调方法
     */
    void onItemClick(View view, T model,int position);

}
