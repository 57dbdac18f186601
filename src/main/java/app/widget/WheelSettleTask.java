package app.widget;

import com.custom.widget.WheelView;

/**
 *This is a helper task for settling automatically when user scrolling stops
 */
public class WheelSettleTask implements Runnable
{
	public final WheelView wheelView;

	public WheelSettleTask(WheelView wheelView)
	{
		this.wheelView = wheelView;
	}

	@Override
	public void run()
	{
		int distance = wheelView.getScrollY();
		// The position is unchanged since the last check, so scrolling has stopped. itemHeight
		// must be nonzero below.
		if (wheelView.initialY - distance == 0) // no scrolling exists
		{
			int modulo = wheelView.initialY % wheelView.itemHeight;
			int position = wheelView.initialY / wheelView.itemHeight;
			if (modulo == 0)
			{
				wheelView.selectedIndex = wheelView.offset + position;
				WheelView.notifySelected(wheelView);
			}
			else
			{
				// More than half an item past a boundary snaps forward; exactly half or less snaps
				// back.
				if (modulo > wheelView.itemHeight / 2)
					wheelView.post(new SnapForwardTask(this, modulo, position));
				else
					wheelView.post(new SnapBackwardTask(this, modulo, position));
			}
		}
		else // a scrolling is still going on
		{
			// Record the current position and check again after checkDelay.
			wheelView.initialY = wheelView.getScrollY();
			wheelView.postDelayed(wheelView.scrollerTask, wheelView.checkDelay);
		}
	}
}
