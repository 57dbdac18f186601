/*
 * Keeps a BaseRecyclerAdapter reference as a DataSource observer; DataObserver declares no
 * methods, so the class carries nothing but that reference.
 */
package app.adapter.click;

import app.adapter.click.callback.DataSource;

import com.zhang.library.adapter.BaseRecyclerAdapter;

public class AdapterDataObserver implements DataSource.DataObserver{

    public final BaseRecyclerAdapter adapter;

    public AdapterDataObserver(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }
}
