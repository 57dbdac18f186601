/*
 * Adapter that delegates storage to a ListDataSource and row drawing to typed holders. An observer
 * registered in the constructor ties data source changes to this adapter. Each bind installs fresh
 * click and long-click listeners that carry the bound item and position.
 */
package com.zhang.library.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhang.library.adapter.viewholder.base.BaseRecyclerViewHolder;

import app.adapter.click.AdapterDataObserver;
import app.adapter.click.ItemClickListener;
import app.adapter.click.ItemLongClickListener;
import app.adapter.click.dispatch.ItemEventDispatcher;
import app.adapter.click.dispatch.ListDataSource;

/**
 * Adapter over a ListDataSource; each bound row sends its clicks and long clicks, with its item
 * and position, to the ItemEventDispatcher.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder<T>> {

    public ListDataSource<T> dataSource = new ListDataSource<>();
    public ItemEventDispatcher<T> itemEventDispatcher = new ItemEventDispatcher<>();

    public BaseRecyclerAdapter() {
        // Registered at construction, so every adapter instance observes its own data source.
        dataSource.registerObserver(new AdapterDataObserver(this));
    }

    public ItemEventDispatcher<T> getItemEventDispatcher() {
        return itemEventDispatcher;
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder<T> holder, int position) {
        T item = dataSource.getItem(position);
        // New listeners on each bind capture the item and position of that bind.
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, position));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, item, position));
        holder.bind(item, position);
    }
}
