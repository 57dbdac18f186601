/*
 * As a posted Runnable, smoothly scrolls a WheelView vertically to the offset of a given item
 * index.
 */
package app.widget;

import com.custom.widget.WheelView;

/**
 * Scrolls the wheel to the given item index
 */
public class ScrollToIndexTask implements Runnable
{
	public final WheelView wheelView;
	public final int targetIndex;

	public ScrollToIndexTask(WheelView wheelView, int targetIndex)
	{
		this.wheelView = wheelView;
		this.targetIndex = targetIndex;
	}

	@Override
	public void run()
	{
		// The offset is the index times itemHeight: index 3 with itemHeight 40 gives y 120.
		wheelView.smoothScrollTo(0, targetIndex * wheelView.itemHeight);
	}
}
