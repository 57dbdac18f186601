/*
 * Ends a RecyclerView load in one of three ways: success re-enables further loading and refreshes
 * the adapter, a no-more message disables further loading, and an error leaves loadability
 * unchanged. Each stops the loading state and any swipe refresh; only refreshLayout may be null.
 */
package app.core;

import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.custom.base.RecyclerViewAdapter;
import com.custom.widget.MyRecyclerView;

public class RecyclerLoadHelper
{
	public static void finishLoad(MyRecyclerView myRecyclerView, SwipeRefreshLayout refreshLayout,
								  RecyclerViewAdapter adapter)
	{
		myRecyclerView.setLoading(false);
		myRecyclerView.setCanLoadable(true);
		if (refreshLayout != null)
			refreshLayout.setRefreshing(false);
		adapter.finishLoading();
		adapter.notifyDataSetChanged();
	}

	public static void finishLoadWithMessage(MyRecyclerView myRecyclerView, SwipeRefreshLayout refreshLayout,
									  RecyclerViewAdapter adapter, String message)
	{
		myRecyclerView.setLoading(false);
		myRecyclerView.setCanLoadable(false);
		if (refreshLayout != null)
			refreshLayout.setRefreshing(false);
		// A null message is shown as an empty string.
		adapter.showNoMore(TextUtils.isEmpty(message) ? "" : message);
	}

	public static void finishLoadWithError(MyRecyclerView myRecyclerView, SwipeRefreshLayout refreshLayout,
								  RecyclerViewAdapter adapter, String errorMsg)
	{
		myRecyclerView.setLoading(false);
		if (refreshLayout != null)
			refreshLayout.setRefreshing(false);
		adapter.showError(errorMsg);
	}

	public static void showLoading(RecyclerViewAdapter adapter)
	{
		adapter.showLoading();
	}
}
