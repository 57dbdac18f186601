/*
 * Base list adapter that holds a replaceable item list. Subclasses supply getView, and a click
 * forwards the clicked view to an optional ItemClickListener.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class SimpleListAdapter<T> extends BaseAdapter implements View.OnClickListener {
	public List<T> items;
	public Context context;
	public ItemClickListener listener;
	public int count;

	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public SimpleListAdapter(Context context, List<T> items) {
		super();
		this.context = context;
		this.items = items;
	}

	/**
	 * When the list is null, the count cached from the last non-null list is returned, or zero if
	 * there never was one.
	 */
	@Override
	public int getCount() {
		if (items != null) {
			count = items.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onItemClick(v);
		}
	}

}
