/*
 * Final step of WheelSettleTask when the wheel stops at most half an item past a boundary: scrolls
 * back by the remainder and selects that item.
 */
package app.widget;

import com.custom.widget.WheelView;

/**
 *This is a terminal task for settling
 */
public class SnapBackwardTask implements Runnable
{
	public final WheelSettleTask owner;
	public final int margin;
	public final int position;

	public SnapBackwardTask(WheelSettleTask owner, int margin, int position)
	{
		this.owner = owner;
		this.margin = margin;
		this.position = position;
	}

	@Override
	public void run()
	{
		WheelView wheelView = owner.wheelView;
		// Margin is initialY % itemHeight: with initialY 130 and itemHeight 40 the margin is 10
		// and position 3, so it scrolls to 120 and selects offset + 3.
		wheelView.smoothScrollTo(0, wheelView.initialY - margin);
		wheelView.selectedIndex = wheelView.offset + position;
		WheelView.notifySelected(wheelView);
	}
}
