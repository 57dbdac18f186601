package app.net;

/**
 * Extension of ResponseCallback that also provides position data
 */
public interface IndexedResponseCallback extends ResponseCallback
{
	/**
	 * Publish an item with attached position data
	 *
	 * @param index The position data attached to the object
	 * @param object The object to be published
	 */
	void deliverItem(int index, Object object);
}
