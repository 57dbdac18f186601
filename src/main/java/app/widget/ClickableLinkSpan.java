/*
 * A clickable text span that forwards clicks to a SpanClickListener. It draws its text in the
 * orange_main color without an underline, with a gray background while pressed and a transparent
 * one otherwise.
 */
package app.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.ixsatro.quicklibrary.R;

public class ClickableLinkSpan extends ClickableSpan
{
    public boolean pressed = false;
    public SpanClickListener listener;
    public Context context;

    public ClickableLinkSpan(Context context, SpanClickListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only stores the flag; the new background appears the next time the text is redrawn.
     */
    public void setPressed(boolean pressed)
    {
        this.pressed = pressed;
    }

    @Override
    public void onClick(View widget)
    {
        // With no listener, a click does nothing.
        if (listener != null)
            listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        if (pressed)
            ds.bgColor = context.getResources().getColor(android.R.color.darker_gray);
        else
            ds.bgColor = context.getResources().getColor(android.R.color.transparent);
        //核心设置
        ds.setColor(context.getResources().getColor(R.color.orange_main));
        ds.setUnderlineText(false); //去掉下划线
    }

    public interface SpanClickListener
    {
        void onClick(View widget);
    }
}
