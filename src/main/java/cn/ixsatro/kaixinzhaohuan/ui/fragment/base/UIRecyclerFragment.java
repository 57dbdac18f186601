/*
 * Pages a list into a recycler view once the lazy fragment becomes visible. onLazyInit finds the
 * list and refresh views and lets the subclass configure them. The subclass's loaders then report
 * back through onDataLoaded or onDataError. These update items and the page counter, call
 * refreshAdapter and tell RecyclerLoadHelper how loading ended.
 */
package cn.ixsatro.kaixinzhaohuan.ui.fragment.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixsatro.kaixinzhaohuan.R;

import com.custom.base.RecyclerViewAdapter;
import com.custom.http.ResponseBean;
import com.custom.widget.MyRecyclerView;

import app.core.RecyclerLoadHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class UIRecyclerFragment extends LazyFragment {

    /**
     * Starts at 1. A fresh load resets it to 1, and each appended non-empty page adds one. Empty
     * replies leave it unchanged.
     */
    public int page = 1;
    public MyRecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerViewAdapter adapter;
    public List items = new ArrayList();
    public String emptyText;

    public abstract void initRecyclerView();

    public abstract void refreshAdapter();

    public abstract void initListeners();

    @Override
    public void onLazyInit() {
        // Both ids must exist in the subclass layout. The views must be found before
        // initRecyclerView and initListeners use them.
        recyclerView = findView(R.id.recycler_view);
        refreshLayout = findView(R.id.swipe_refresh);
        initRecyclerView();
        initListeners();
    }

    public void onDataError(ResponseBean response) {
        // When no adapter exists yet, refreshAdapter is called first, so the helper gets an
        // adapter after the subclass has had a chance to create one.
        if (adapter == null) {
            refreshAdapter();
        }
        RecyclerLoadHelper.finishLoadWithError(recyclerView, refreshLayout, adapter, response.getErrorDesc());
    }

    /**
     * overwrite replaces the list, otherwise the page is appended. With pageSize 10, a reply of 7
     * items is shown and then ends loading with emptyText as "no more data". A reply of 10 items
     * leaves further loading open.
     */
    public void onDataLoaded(boolean overwrite, List list) {
        if (list == null || list.isEmpty()) {
            if (adapter == null) {
                refreshAdapter();
            }
            RecyclerLoadHelper.finishLoadWithMessage(recyclerView, refreshLayout, adapter, emptyText);
            // An empty reply to a fresh load clears the current items, so old rows disappear.
            if (overwrite) {
                if (items != null) {
                    items.clear();
                }
                refreshAdapter();
            }
        } else {
            if (overwrite) {
                page = 1;
                // Keeps a reference to the caller's list rather than copying it, so later appends
                // go into that same list.
                items = list;
            } else {
                items.addAll(list);
                page++;
            }
            refreshAdapter();
            RecyclerLoadHelper.finishLoad(recyclerView, refreshLayout, adapter);
            if (list.size() < pageSize) {
                //没有更多新数据
                RecyclerLoadHelper.finishLoadWithMessage(recyclerView, refreshLayout, adapter, emptyText);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the builder when the fragment is destroyed. Its contents are not read anywhere
        // in this class.
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
    }

    public StringBuilder buffer = new StringBuilder();
}
