/*
 * Connects TitleNavigationbar to TestActivity by overriding only the back action, which closes
 * that activity; every other title-bar callback keeps the adapter's behaviour.
 */
package lib.app.core.ui.callback;

import cn.ixsatro.kaixinzhaohuan.ui.activity.TestActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class TestTitleBarCallback extends TitleNavigationbar.TitleNavigationAdapter {
    public final TestActivity activity;

    public TestTitleBarCallback(TestActivity activity) {
        this.activity = activity;
    }

    /**
     * Back finishes the test screen.
     */
    @Override public void onBack() {
        this.activity.finish();
    }
}
