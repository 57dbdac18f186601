/*
 * Callback for item taps that takes any number of arguments.
 */
package app.list;

public interface ItemClickListener {
    void onItemClick(Object... objects);
}
