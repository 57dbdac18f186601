/*
 * Wheel built on ScrollView. onLayout takes the item height from the first row of the child
 * column, and onSizeChanged stores the width and redraws the divider background. When a touch is
 * released, the scroll position is saved and WheelSettleTask runs after checkDelay ms.
 * notifySelected reports selectedIndex to the listener.
 */
package com.custom.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.widget.DividerLineDrawable;
import app.widget.WheelSettleTask;

/**
 * Picker wheel: a ScrollView whose one child is a column of equally high items, with offset
 * items above the selected row. When a drag ends, WheelSettleTask waits for the scrolling to stop
 * and snaps to the nearest item; DividerLineDrawable marks the selected row.
 */
public class WheelView extends ScrollView {

    /**
     * Rows above the selected one. This sets where the selection band sits.
     */
    public int offset = 1;
    public int itemHeight;
    public int viewWidth;
    /**
     * Scroll position saved when the finger lifts, for WheelSettleTask.
     */
    public int initialY;
    public int selectedIndex = 1;
    /**
     * Delay in ms before WheelSettleTask runs after release.
     */
    public int checkDelay = 50;
    public Paint paint;
    public Runnable scrollerTask;
    public OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        paint = new Paint();
        paint.setColor(Color.parseColor("#83CDE6"));
        paint.setStrokeWidth(2);
        scrollerTask = new WheelSettleTask(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            // Every row is taken to be as tall as the first one.
            itemHeight = ((ViewGroup) getChildAt(0)).getChildAt(0).getHeight();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        // A new divider background is made on each size change, after viewWidth is updated.
        setBackground(new DividerLineDrawable(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Settling is skipped until an item height is known. Otherwise the band math would use 0.
        if (ev.getAction() == MotionEvent.ACTION_UP && itemHeight > 0) {
            initialY = getScrollY();
            postDelayed(scrollerTask, checkDelay);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Top and bottom of the selected row.
     */
    public static int[] getSelectedAreaBorder(WheelView view) {
        // Example: itemHeight 40 and offset 1 give [40, 80].
        return new int[]{view.itemHeight * view.offset, view.itemHeight * (view.offset + 1)};
    }

    /**
     * Does nothing when no listener is set.
     */
    public static void notifySelected(WheelView view) {
        if (view.onWheelViewListener != null) {
            view.onWheelViewListener.onSelected(view.selectedIndex);
        }
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex);
    }
}
