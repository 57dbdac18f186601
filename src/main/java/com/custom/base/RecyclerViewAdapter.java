/*
 * Adapter that lays out rows as header, then data items, then one optional state row. Subclasses
 * create and bind their own rows through onCreateHolder, onBindHolder and getItemType, with
 * positions that skip the header. The footer state and message decide whether that last row is the
 * empty view, the footer, or absent. Every state setter except finishLoading refreshes the whole
 * list.
 */
package com.custom.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.quicklibrary.R;

import app.list.EmptyViewClickListener;
import app.list.FootViewClickListener;
import app.list.GridSpanLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter: an optional header row, the subclass's item rows, then one row that is
 * either the load-more footer (loading / no more / error, a tap on error retries) or, while there
 * are no items, the empty view. Subclasses see item positions without the header.
 */
public abstract class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types of the non-item rows. onCreateViewHolder tests them first, so getItemType must
     * never return these values.
     */
    public static final int TYPE_HEADER = 180192008;
    public static final int TYPE_EMPTY = 180193688;
    public static final int TYPE_FOOT = 180195328;

    /**
     * Footer states; STATE_NONE shows no state row at all.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_ERROR = 3;

    public Context context;
    /**
     * The list is used by reference and may be null, which getDataCount counts as 0.
     */
    public List items;
    /** The list pages: it gets the footer and the empty view. */
    public boolean loadMoreEnabled = true;
    /** The footer row is shown (needs loadMoreEnabled too). */
    public boolean footerEnabled = true;
    /**
     * One holder instance is returned for every header row, so only position 0 ever uses it.
     */
    public RecyclerView.ViewHolder headerViewHolder;
    public int footState = STATE_NONE;
    public String footMessage;
    public OnEmptyClickListener emptyClickListener;
    public OnFootClickListener footClickListener;

    public RecyclerViewAdapter() {
        this(new ArrayList());
    }

    public RecyclerViewAdapter(List items) {
        this.items = items;
    }

    public abstract RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getItemType(int position);

    /**
     * Keeps the given list itself, without copying, and redraws everything.
     */
    public void setData(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setHeaderViewHolder(RecyclerView.ViewHolder holder) {
        this.headerViewHolder = holder;
        notifyDataSetChanged();
    }

    public void setFootClickListener(OnFootClickListener listener) {
        this.footClickListener = listener;
    }

    public void showLoading() {
        setFootState(STATE_LOADING, null);
    }

    public void showNoMore(String message) {
        setFootState(STATE_NO_MORE, message);
    }

    public void showError(String message) {
        setFootState(STATE_ERROR, message);
    }

    /**
     * A page arrived: the footer hides until the next load. The caller refreshes the list.
     */
    public void finishLoading() {
        // Makes no notify call. Until the caller refreshes, the old footer row stays on screen.
        footState = STATE_NONE;
        footMessage = null;
    }

    /**
     * A full refresh is needed because a state change can add or remove the last row.
     */
    public final void setFootState(int state, String message) {
        footState = state;
        footMessage = message;
        notifyDataSetChanged();
    }

    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    public final int getHeaderCount() {
        return headerViewHolder == null ? 0 : 1;
    }

    /**
     * Example: load-more on, 0 items, ERROR gives the empty view. With 0 items and LOADING,
     * neither the empty view nor the footer shows.
     */
    public final boolean isEmptyShown() {
        return loadMoreEnabled && getDataCount() == 0 && (footState == STATE_NO_MORE || footState == STATE_ERROR);
    }

    /**
     * Needs at least one item while isEmptyShown needs none, so the two never show together.
     */
    public final boolean isFootShown() {
        return loadMoreEnabled && footerEnabled && getDataCount() > 0 && footState != STATE_NONE;
    }

    @Override
    public int getItemCount() {
        // Example: a header, 5 items and LOADING give 1 + 5 + 1 = 7 rows. A header, 0 items and
        // NO_MORE give 1 + 0 + 1 = 2 rows.
        return getHeaderCount() + getDataCount() + (isEmptyShown() || isFootShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        // Any index past the data is the single state row.
        int index = position - getHeaderCount();
        if (index < getDataCount()) {
            return getItemType(index);
        }
        return isEmptyShown() ? TYPE_EMPTY : TYPE_FOOT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return headerViewHolder;
        } else if (viewType == TYPE_EMPTY) {
            TextView view = createStateView(parent);
            // The minimum height is half of the list's height when the row is created; that is 0
            // if the list is not yet laid out.
            view.setMinHeight(parent.getHeight() / 2);
            EmptyViewHolder holder = new EmptyViewHolder(view);
            // The listeners get the holder and the adapter. The static getters below return the
            // adapter's emptyClickListener and footClickListener.
            view.setOnClickListener(new EmptyViewClickListener(holder, this));
            return holder;
        } else if (viewType == TYPE_FOOT) {
            FootViewHolder holder = new FootViewHolder(createStateView(parent));
            holder.itemView.setOnClickListener(new FootViewClickListener(holder, this));
            return holder;
        }
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both state rows are bare TextViews. The holder type chooses between the empty text and
        // the no-more text.
        if (holder instanceof EmptyViewHolder || holder instanceof FootViewHolder) {
            ((TextView) holder.itemView).setText(getStateText(holder.itemView.getContext(), holder instanceof EmptyViewHolder));
        } else if (position >= getHeaderCount()) {
            // The header row is not bound here. Item rows get their position minus the header, so
            // position 3 with a header becomes 2.
            onBindHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Context stays null until the adapter is attached.
        context = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is replaced only while the grid still has its default one, so a lookup set
        // earlier is kept.
        if (manager instanceof GridLayoutManager
                && ((GridLayoutManager) manager).getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridSpanLookup(this, (GridLayoutManager) manager));
        }
    }

    /**
     * Examples: NO_MORE with no message gives baselib_empty for the empty view and baselib_no_more
     * for the footer. ERROR with message "timeout" formats baselib_load_error with "timeout". Any
     * other state gives baselib_loading_more.
     */
    public final String getStateText(Context c, boolean empty) {
        boolean noMessage = TextUtils.isEmpty(footMessage);
        switch (footState) {
            case STATE_NO_MORE:
                return noMessage ? c.getString(empty ? R.string.baselib_empty : R.string.baselib_no_more) : footMessage;
            case STATE_ERROR:
                return c.getString(R.string.baselib_load_error, noMessage ? c.getString(R.string.baselib_load_failed) : footMessage);
            default:
                return c.getString(R.string.baselib_loading_more);
        }
    }

    public static TextView createStateView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 14dp in pixels; for example, density 3 gives 42px.
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(parent.getResources().getColor(R.color.baselib_text_light));
        return view;
    }

    public static OnEmptyClickListener getEmptyClickListener(RecyclerViewAdapter adapter) {
        return adapter.emptyClickListener;
    }

    public static OnFootClickListener getFootClickListener(RecyclerViewAdapter adapter) {
        return adapter.footClickListener;
    }

    public interface OnEmptyClickListener {
        void onClick();
    }

    public interface OnFootClickListener {
        void onFootClick();
    }

    /**
     * Inner classes, so each holder keeps a reference to its adapter; the outer field exposes it.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerViewAdapter outer = RecyclerViewAdapter.this;

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerViewAdapter outer = RecyclerViewAdapter.this;

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }
}
