/*
 * Base adapter for VerticalBannerView. Subclasses create and bind item views, while this class
 * holds the item list and forwards changes to a single DataChangedListener.
 */
package app.banner;

import android.view.View;

import cn.third.verticalbannerview.VerticalBannerView;

import java.util.List;

public abstract class BaseBannerAdapter<T> {

    public List<T> items;
    public DataChangedListener listener;

    public BaseBannerAdapter(List<T> items) {
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        // The listener is called without a null check, so setDataChangedListener must run before
        // setItems or notifyDataChanged.
        listener.onDataChanged();
    }

    public void setDataChangedListener(DataChangedListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        // Unlike getCount, this does not tolerate a null list, and it only accepts positions below
        // getCount.
        return items.get(position);
    }

    public abstract View createView(VerticalBannerView parent);

    public abstract void bindView(View view, T item);

    public interface DataChangedListener {
        void onDataChanged();
    }
}
