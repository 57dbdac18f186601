/*
 * Title-bar adapter bound to one EmptyActivity; only onBack is overridden, and it finishes that
 * activity, so other title-bar actions keep the adapter's inherited behaviour.
 */
package app.ui.callbacks;

import cn.ixsatro.kaixinzhaohuan.ui.activity.EmptyActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class EmptyNavDelegate extends TitleNavigationbar.TitleNavigationAdapter {
    public final EmptyActivity activity;

    public EmptyNavDelegate(EmptyActivity activity) {
        this.activity = activity;
    }

    /**
     * Back finishes the empty screen.
     */
    @Override public void onBack() {
        this.activity.finish();
    }
}
