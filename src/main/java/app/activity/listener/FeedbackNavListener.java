/*
 * Title bar handler for the feedback screen. Back is routed through onBackPressed rather than
 * finish, and the right-hand button is overridden with an empty body.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.FeedbackV2Activity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class FeedbackNavListener extends TitleNavigationbar.TitleNavigationAdapter {

    public final FeedbackV2Activity activity;

    public FeedbackNavListener(FeedbackV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

}
