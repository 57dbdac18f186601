/*
 * Final step of WheelSettleTask when the wheel stops more than half an item past a boundary:
 * scrolls on to the next boundary and selects the next item.
 */
package app.widget;

import com.custom.widget.WheelView;

/**
 *This is a terminal task for settling
 */
public class SnapForwardTask implements Runnable
{
	public final WheelSettleTask owner;
	public final int margin;
	public final int position;

	public SnapForwardTask(WheelSettleTask owner, int margin, int position)
	{
		this.owner = owner;
		this.margin = margin;
		this.position = position;
	}

	@Override
	public void run()
	{
		WheelView wheelView = owner.wheelView;
		// With initialY 150 and itemHeight 40, margin is 30 and position 3, so it scrolls to 150 -
		// 30 + 40 = 160 and selects offset + 4.
		wheelView.smoothScrollTo(0, wheelView.initialY - margin + wheelView.itemHeight);
		wheelView.selectedIndex = wheelView.offset + position + 1;
		WheelView.notifySelected(wheelView);
	}
}
