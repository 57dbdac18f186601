/*
 * Title-bar adapter for the web activity. Back goes through the activity's own back handling,
 * close finishes the activity at once, and the right button calls the static listener on
 * WebViewActivity, doing nothing while none is set.
 */
package app.web;

import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;
import cn.third.web.WebViewActivity;

public class NavigationListener extends TitleNavigationbar.TitleNavigationAdapter {

    public final WebViewActivity activity;

    public NavigationListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }

    @Override
    public void onClose() {
        activity.finish();
    }

    @Override
    public void onRightClick() {
        if (WebViewActivity.rightButtonListener != null) {
            WebViewActivity.rightButtonListener.onClick();
        }
    }
}
