/*
 * Draws the two horizontal divider lines of a WheelView's selected area with the wheel's own
 * paint, at the y positions held in entries 0 and 1 of getSelectedAreaBorder.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.custom.widget.WheelView;

public class DividerLineDrawable extends Drawable
{
	public final WheelView wheelView;

	public DividerLineDrawable(WheelView wheelView)
	{
		this.wheelView = wheelView;
	}

	@Override
	public void draw(Canvas canvas)
	{
		// The lines span the middle two thirds of the width; for viewWidth 600 they run from x 100
		// to x 500, with integer division rounding down.
		canvas.drawLine(wheelView.viewWidth * 1 / 6, WheelView.getSelectedAreaBorder(wheelView)[0],
				wheelView.viewWidth * 5 / 6, WheelView.getSelectedAreaBorder(wheelView)[0], wheelView.paint);
		canvas.drawLine(wheelView.viewWidth * 1 / 6, WheelView.getSelectedAreaBorder(wheelView)[1],
				wheelView.viewWidth * 5 / 6, WheelView.getSelectedAreaBorder(wheelView)[1], wheelView.paint);
	}

	/**
	 * Alpha and color filters are ignored; the wheel's paint decides the look.
	 */
	@Override
	public void setAlpha(int alpha)
	{
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter)
	{
	}

	@Override
	public int getOpacity()
	{
		return PixelFormat.UNKNOWN;
	}
}
