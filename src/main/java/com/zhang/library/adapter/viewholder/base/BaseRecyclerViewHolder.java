/*
 * Typed row holder. The constructor calls initView to find the views, and bind then shows one item
 * at a time.
 */
package com.zhang.library.adapter.viewholder.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that finds its views once (initView) and shows one item per bind.
 */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        // initView runs inside the base constructor, before a subclass's field initializers or its
        // constructor body. Views it finds must be stored in fields that have no initializer.
        initView();
    }

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public abstract void initView();

    public abstract void bind(T item, int position);
}
