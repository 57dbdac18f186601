/*
 * Starts a load-more for a MyRecyclerView when scrolling comes to rest at the bottom, and reports
 * vertical scrolling to an optional scroll callback.
 */
package app.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.custom.base.RecyclerViewAdapter;
import com.custom.widget.MyRecyclerView;

import app.core.RecyclerLoadHelper;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener
{
	public final MyRecyclerView myRecyclerView;

	public LoadMoreScrollListener(MyRecyclerView myRecyclerView)
	{
		this.myRecyclerView = myRecyclerView;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState)
	{
		// Each guard returns early when loading is disabled, a load is already running, or a
		// pull-to-refresh is in progress, so a second load is not started while one runs.
		if (!MyRecyclerView.isLoadable(myRecyclerView))
			return;
		if (MyRecyclerView.isLoadingMore(myRecyclerView)) // already loading
			return;
		// ignore if refreshing
		if (MyRecyclerView.getRefreshLayout(myRecyclerView) != null && MyRecyclerView.getRefreshLayout(myRecyclerView).isRefreshing())
			return;

		if (newState == RecyclerView.SCROLL_STATE_IDLE && MyRecyclerView.isScrolledToBottom(myRecyclerView, recyclerView))
		{
			// Set before the listener runs, so the isLoadingMore guard blocks repeat triggers
			// until the flag is cleared.
			MyRecyclerView.setLoadingFlag(myRecyclerView, true);
			if (MyRecyclerView.getOnLoadMoreListener(myRecyclerView) != null)
			{
				RecyclerView.Adapter adapter = myRecyclerView.getAdapter();
				// The loading footer is shown only for a RecyclerViewAdapter; other adapters get
				// just the listener call.
				if (adapter != null && adapter instanceof RecyclerViewAdapter)
					RecyclerLoadHelper.showLoading((RecyclerViewAdapter) adapter);
				MyRecyclerView.getOnLoadMoreListener(myRecyclerView).onLoadMore();
			}
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		// Any nonzero dy fires the callback; purely horizontal scrolls do not.
		if (Math.abs(dy) > 0)
		{
			if (MyRecyclerView.getOnScrollCallback(myRecyclerView) != null)
				MyRecyclerView.getOnScrollCallback(myRecyclerView).onScroll();
		}
	}
}
