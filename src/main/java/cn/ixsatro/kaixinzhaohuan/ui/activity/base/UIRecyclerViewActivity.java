/*
 * Base for paged list screens: initView finds the recycler and swipe-refresh views, then calls
 * initAdapter and initRecyclerView. Each loaded page is passed to handleListResult, which merges
 * it into dataList, updates pageIndex, rebuilds the adapter through createAdapter and ends the
 * loading state through RecyclerLoadHelper. showError ends the loading state with the response's
 * error text instead.
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixsatro.kaixinzhaohuan.R;

import com.custom.base.RecyclerViewAdapter;
import com.custom.http.ResponseBean;
import com.custom.widget.MyRecyclerView;

import app.core.RecyclerLoadHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class UIRecyclerViewActivity extends BaseActivity {
    public MyRecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerViewAdapter adapter;

    /**
     * Page counter starting at 1; a refresh resets it to 1, and each non-empty loaded-more page
     * adds one.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    public List dataList = new ArrayList();
    public String emptyText;

    public abstract void createAdapter();

    public abstract void initAdapter();

    public abstract void initRecyclerView();

    public StringBuilder textBuffer = new StringBuilder();

    /**
     * Trace with pageSize 10: a refresh with 10 items sets dataList to that list and pageIndex to
     * 1. Loading more with 4 items then appends them and moves pageIndex to 2, and since 4 < 10 it
     * also ends loading with emptyText.
     */
    public void handleListResult(boolean isRefresh, List list) {
        if (recyclerView != null) {
            recyclerView.setSwipeRefreshLayout(refreshLayout);
        }

        if (list == null || list.isEmpty()) {
            // The helper takes the adapter, so one is created first if none exists yet.
            if (adapter == null) {
                createAdapter();
            }
            RecyclerLoadHelper.finishLoadWithMessage(recyclerView, refreshLayout, adapter, emptyText);
            if (isRefresh) {
                if (dataList != null) {
                    dataList.clear();
                }
                createAdapter();
            }
        } else {
            if (isRefresh) {
                pageIndex = 1;
                // dataList becomes the caller's list object itself, so later pages are appended to
                // it.
                dataList = list;
            } else {
                dataList.addAll(list);
                pageIndex++;
            }
            createAdapter();
            RecyclerLoadHelper.finishLoad(recyclerView, refreshLayout, adapter);
            if (list.size() < pageSize) {
                RecyclerLoadHelper.finishLoadWithMessage(recyclerView, refreshLayout, adapter, emptyText);
            }
        }
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.swipe_refresh);
        initAdapter();
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        if (textBuffer.length() > 0) {
            textBuffer.delete(0, textBuffer.length());
        }

        super.onDestroy();
    }

    /**
     * response must not be null.
     */
    public void showError(ResponseBean response) {
        // Creates the adapter first if needed, since the error state is shown through it.
        if (adapter == null) {
            createAdapter();
        }
        RecyclerLoadHelper.finishLoadWithError(recyclerView, refreshLayout, adapter, response.getErrorDesc());
    }
}
