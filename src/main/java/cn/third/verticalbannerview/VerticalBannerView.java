/*
 * A custom ViewGroup keeps at most two adapter-made rows stacked one view-height apart; a FlipTask
 * posted on the view's handler slides both up every GAP, and BannerFlipListener, reading state
 * through the static getters, rebinds and reorders them. setAdapter, onDataChanged and start share
 * flipTask and the started flag, so a rebuild cancels any pending flip and start reposts it.
 */
package cn.third.verticalbannerview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.banner.BannerFlipListener;
import app.banner.BaseBannerAdapter;

/**
 * One-line banner that scrolls its adapter's items upwards, one every few seconds. It holds two
 * rows: the shown one and the next one below it; after each flip (BannerFlipListener) the row
 * that left is bound to the following item and moved below.
 */
public class VerticalBannerView extends ViewGroup implements BaseBannerAdapter.DataChangedListener {

    public static final long GAP = 4000;
    /**
     * Each slide takes 800 ms of the 4000 ms cycle, so a row rests still for 3200 ms.
     */
    public static final long ANIM_DURATION = 800;

    public BaseBannerAdapter adapter;
    public View firstView;
    public View secondView;
    /** Index of the item bound to the row below. */
    public int position;
    /**
     * Set by start and kept through detach and data changes, so reattaching or new data resumes
     * flipping.
     */
    public boolean started;
    public final Runnable flipTask = new FlipTask();

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        this.adapter = adapter;
        adapter.setDataChangedListener(this);
        setupViews();
    }

    @Override
    public void onDataChanged() {
        setupViews();
        if (started) {
            start();
        }
    }

    public final void setupViews() {
        // Cancels a pending flip so it cannot run against the rows being replaced.
        removeCallbacks(flipTask);
        removeAllViews();
        firstView = null;
        secondView = null;
        position = 0;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        firstView = adapter.createView(this);
        secondView = adapter.createView(this);
        adapter.bindView(firstView, adapter.getItem(0));
        // 1 % count wraps to item 0 when there is one item, so both rows show it; e.g. with 3
        // items the rows show items 0 and 1 and position becomes 1.
        adapter.bindView(secondView, adapter.getItem(1 % adapter.getCount()));
        addView(firstView);
        addView(secondView);
        position = 1;
    }

    /**
     * Starts flipping; a banner with one item stays still.
     */
    public void start() {
        started = true;
        // Removing first keeps repeated start calls from stacking several flip chains.
        removeCallbacks(flipTask);
        postDelayed(flipTask, GAP);
    }

    public final void flip() {
        if (adapter == null || adapter.getCount() < 2 || getChildCount() < 2) {
            return;
        }
        int height = getHeight();
        AnimatorSet set = new AnimatorSet();
        // Both rows slide up by the full view height together, so the lower row ends exactly where
        // the upper one was, as onLayout spaces them by that height.
        set.playTogether(ObjectAnimator.ofFloat(getChildAt(0), "translationY", 0, -height),
                ObjectAnimator.ofFloat(getChildAt(1), "translationY", 0, -height));
        set.setDuration(ANIM_DURATION);
        set.addListener(new BannerFlipListener(this));
        set.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Second pass forces every row to the inner width and the tallest row's height, e.g. rows
        // of 40 and 48 with padding 4 + 4 under AT_MOST 200 give a 56 px view and 48 px rows.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY), childHeightSpec);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Row i starts i view-heights down, so the second row waits fully below the visible
            // area.
            int top = getPaddingTop() + i * height;
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain while detached; started stays true, so onAttachedToWindow restarts it.
        removeCallbacks(flipTask);
        super.onDetachedFromWindow();
    }

    public static View getFirstView(VerticalBannerView view) {
        return view.firstView;
    }

    public static View getSecondView(VerticalBannerView view) {
        return view.secondView;
    }

    public static int getPosition(VerticalBannerView view) {
        return view.position;
    }

    /**
     * Moves on to the next item.
     */
    public static void nextPosition(VerticalBannerView view) {
        // No wrap-around here: position grows past getCount().
        view.position++;
    }

    public static BaseBannerAdapter getAdapter(VerticalBannerView view) {
        return view.adapter;
    }

    private class FlipTask implements Runnable {
        @Override
        public void run() {
            flip();
            // Reposts even when flip returned early, so the task keeps checking every GAP while
            // started and attached.
            postDelayed(this, GAP);
        }
    }
}
