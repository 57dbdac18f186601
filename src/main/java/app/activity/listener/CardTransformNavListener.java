/*
 * Title bar handler for the card transform screen: back finishes the activity, and the right
 * button does nothing.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardTransformActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class CardTransformNavListener extends TitleNavigationbar.TitleNavigationAdapter {

    public final CardTransformActivity activity;

    public CardTransformNavListener(CardTransformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        // 暂无
    }

    @Override
    public void onBack() {
        // This closes the screen without posting a cards event, unlike the reward dialog's
        // confirm.
        activity.finish();
    }

}
