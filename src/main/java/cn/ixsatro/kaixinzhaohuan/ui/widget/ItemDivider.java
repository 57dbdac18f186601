/*
 * An item decoration that reserves room under each item and draws a drawable divider there across
 * the RecyclerView's padded width. leftInset shifts only the divider's left edge, and skipFirst
 * leaves out the divider of the first attached child.
 */
package cn.ixsatro.kaixinzhaohuan.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分隔线
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public int leftInset;      // 分割线左边距偏移量
    public boolean skipFirst;

    public ItemDivider(Context context, int resourceId) {
        //获取分隔线
        this.divider = context.getResources().getDrawable(resourceId);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        //留下位置
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());

    }

    /**
     * Runs after the children are drawn, so the dividers paint over them.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
        //获取RecyclerView 距离边框的padding值
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        //获取RecyclerView内部view的个数
        int childSize = parent.getChildCount();
        //遍历绘制
        for (int i = 0; i < childSize; i++) {
            // Index 0 is the first child currently attached, not necessarily adapter position 0,
            // so which divider is skipped changes as the list scrolls.
            if (skipFirst && i == 0) {
                continue;
            }
            //获取view
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            //获取Y轴坐标
            int top = child.getBottom() + layoutParams.bottomMargin;
            //获取y坐标加分割线的高度
            int bottom = top + divider.getIntrinsicHeight();
            //设置边界
            divider.setBounds(left + leftInset, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
