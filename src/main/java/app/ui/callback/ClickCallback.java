package app.ui.callback;

/**
 * Similar to View.OnClickListener, except that onClick takes no View argument
 */
public interface ClickCallback
{
    /**
     * Takes no arguments, so implementers must capture any view they need.
     */
    void onClick();
}
