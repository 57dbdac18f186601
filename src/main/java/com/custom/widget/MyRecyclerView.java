/*
 * The scroll listener added in the constructor reads this view's flags and listeners through the
 * static accessors. loadingMore guards against overlapping page requests. Whoever loads pages must
 * clear it with setLoading(false) when a page arrives or fails, or no further load starts.
 */
package com.custom.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.custom.base.RecyclerViewAdapter;

import app.widget.LoadMoreScrollListener;

/**
 * RecyclerView that asks its OnLoadMoreListener for the next page when scrolling stops at the
 * bottom (LoadMoreScrollListener), not while it is refreshing, already loading or set unloadable.
 * A tap on a RecyclerViewAdapter's error footer loads that page again.
 */
public class MyRecyclerView extends RecyclerView implements RecyclerViewAdapter.OnFootClickListener {

    /**
     * setCanLoadable(false) stops automatic loads. The footer retry in onFootClick does not check
     * this flag.
     */
    public boolean loadable = true;
    public boolean loadingMore = false;
    public SwipeRefreshLayout refreshLayout;
    public OnLoadMoreListener onLoadMoreListener;
    /**
     * The field is read only through getOnScrollCallback; this view has no setter for it.
     */
    public OnScrollCallback onScrollCallback;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The load-more detection is added once, at construction.
        addOnScrollListener(new LoadMoreScrollListener(this));
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setOnLoadingListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loadingMore = loading;
    }

    public void setCanLoadable(boolean loadable) {
        this.loadable = loadable;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // Only a RecyclerViewAdapter gets this view as its footer listener; other adapters get no
        // retry.
        if (adapter instanceof RecyclerViewAdapter) {
            ((RecyclerViewAdapter) adapter).setFootClickListener(this);
        }
    }

    /**
     * Retries the page whose load failed.
     */
    @Override
    public void onFootClick() {
        // The cast holds because onFootClick is registered only on RecyclerViewAdapter instances.
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) getAdapter();
        // A tap does nothing unless the footer shows an error, no load is running, and a listener
        // exists.
        if (adapter == null || adapter.footState != RecyclerViewAdapter.STATE_ERROR || loadingMore || onLoadMoreListener == null) {
            return;
        }
        // The flag is set and the footer switched to loading before the listener is called, so a
        // second tap in the meantime returns at the check above.
        loadingMore = true;
        adapter.showLoading();
        onLoadMoreListener.onLoadMore();
    }

    public static boolean isLoadable(MyRecyclerView view) {
        return view.loadable;
    }

    public static boolean isLoadingMore(MyRecyclerView view) {
        return view.loadingMore;
    }

    public static SwipeRefreshLayout getRefreshLayout(MyRecyclerView view) {
        return view.refreshLayout;
    }

    /**
     * canScrollVertically(1) is false when the list cannot move further down. The check reads the
     * recyclerView passed in, not view.
     */
    public static boolean isScrolledToBottom(MyRecyclerView view, RecyclerView recyclerView) {
        return !recyclerView.canScrollVertically(1);
    }

    public static void setLoadingFlag(MyRecyclerView view, boolean loading) {
        view.loadingMore = loading;
    }

    public static OnLoadMoreListener getOnLoadMoreListener(MyRecyclerView view) {
        return view.onLoadMoreListener;
    }

    public static OnScrollCallback getOnScrollCallback(MyRecyclerView view) {
        return view.onScrollCallback;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnScrollCallback {
        void onScroll();
    }
}
