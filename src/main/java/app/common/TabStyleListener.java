/*
 * Swaps the selected tab's content for a fresh TextView with fixed size and the given color, and
 * removes it on unselect.
 */
package app.common;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class TabStyleListener implements TabLayout.OnTabSelectedListener {
    public final Context context;
    public final int textColorRes;

    public TabStyleListener(Context context, int textColorRes) {
        this.context = context;
        this.textColorRes = textColorRes;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView tabView = new TextView(context);
        // applyDimension with a pixel unit returns 17 unchanged, so the text ends up at 17sp.
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 17, context.getResources().getDisplayMetrics()));
        tabView.setTextColor(context.getResources().getColor(textColorRes));
        tabView.setText(tab.getText());
        // A new TextView is made on every selection; the tab's current text is copied in at that
        // moment.
        tab.setCustomView(tabView);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Clearing the custom view makes the tab draw its default label again.
        tab.setCustomView(null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
