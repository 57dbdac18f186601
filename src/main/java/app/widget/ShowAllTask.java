/*
 * A Runnable that refreshes a ShowAllTextView's text through the static refreshText helper, so the
 * refresh can be posted to run later.
 */
package app.widget;

import com.custom.widget.ShowAllTextView;

public class ShowAllTask implements Runnable
{
	public final ShowAllTextView textView;

	public ShowAllTask(ShowAllTextView textView)
	{
		this.textView = textView;
	}

	@Override
	public void run()
	{
		ShowAllTextView.refreshText(textView);
	}
}
