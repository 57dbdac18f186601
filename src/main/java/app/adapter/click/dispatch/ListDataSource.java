/*
 * List-backed DataSource whose items and observers live in public ArrayLists that start empty and
 * that callers may change directly.
 */
package app.adapter.click.dispatch;

import app.adapter.click.callback.DataSource;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ListDataSource<T> implements DataSource<T>{

    public List<T> items = new ArrayList<>();
    public List<DataObserver<T>> observers = new ArrayList<>();

    @Override
    public void registerObserver(DataObserver<T> dataObserver) {
        // Null observers and ones already in the list are ignored, so each observer is held once;
        // the match uses the observer's equals.
        if (dataObserver != null && !observers.contains(dataObserver)) {
            this.observers.add(dataObserver);
        }
    }

    @Override
    public int size() {
        return CollectionUtils.sizeOf(items);
    }


    @Override
    public T getItem(int position) {
        // Out-of-range positions such as -1 or size() give null rather than throwing.
        return CollectionUtils.getItem(items, position);
    }
}
