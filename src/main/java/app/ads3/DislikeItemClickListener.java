/*
 * Turns a tap in the dislike dialog's list into a filter-word choice. The dialog is dismissed
 * first, and then, only if a select listener is set, the tapped item is passed to it.
 */
package app.ads3;

import android.view.View;
import android.widget.AdapterView;

import com.bytedance.sdk.openadsdk.FilterWord;

public class DislikeItemClickListener implements AdapterView.OnItemClickListener {
    public final FilterWordDislikeDialog dialog;

    public DislikeItemClickListener(FilterWordDislikeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        dialog.dismiss();
        if (FilterWordDislikeDialog.getListener(dialog) == null) {
            return;
        }
        FilterWord word = null;
        // Any failure in the lookup or cast is swallowed and leaves word null, and the listener is
        // still called with null.
        try {
            word = (FilterWord) adapterView.getAdapter().getItem(position);
        } catch (Throwable ignored) {
        }
        FilterWordDislikeDialog.getListener(dialog).onFilterWordSelected(word);
    }
}
