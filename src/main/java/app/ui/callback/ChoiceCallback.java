package app.ui.callback;

/**
 * Callback reporting a chosen item together with its position index
 */
public interface ChoiceCallback
{
    /**
     * Position is the chosen item's index; the strings describe that item.
     */
    void onChoice(int position, String id, String dataType, String name, String picture);
}
