/*
 * Span rule for a grid of RecyclerViewAdapter rows: empty-state and footer views span every
 * column, and all other view types take a single cell.
 */
package app.list;

import androidx.recyclerview.widget.GridLayoutManager;

import com.custom.base.RecyclerViewAdapter;

public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final RecyclerViewAdapter adapter;
    public final GridLayoutManager layoutManager;

    public GridSpanLookup(RecyclerViewAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        int type = adapter.getItemViewType(position);
        // these two view types take the whole row
        switch (type) {
            case RecyclerViewAdapter.TYPE_EMPTY:
            case RecyclerViewAdapter.TYPE_FOOT:
                // With a span count of 3, an empty or footer position returns 3, and any other
                // position returns 1.
                return this.layoutManager.getSpanCount();
            default:
                break;
        }
        return 1;
    }

}
