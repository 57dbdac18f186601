/*
 * Handles the dice screen's title bar. Back runs the adapter's default onBack and then finishes
 * the activity. The right button opens the nine-color-grid rules page, taken from global info, in
 * a web activity.
 */
package app.ui.callbacks;

import app.common.AppDataStore;
import app.web.WebUtils;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class RectangularRingTitleBarCallback extends TitleNavigationbar.TitleNavigationAdapter {
    public final RectangularRingDiceActivity activity;

    public RectangularRingTitleBarCallback(RectangularRingDiceActivity activity) {
        this.activity = activity;
    }

    @Override public void onBack() {
        super.onBack();
        this.activity.finish();
    }

    @Override public void onRightClick() {
        GlobalInfoDto globalInfoDto = AppDataStore.getInstance().getGlobalInfo();
        // Nothing opens while the global info or its H5 page object is null; the URL itself is not
        // checked.
        if(globalInfoDto!=null&&globalInfoDto.getH5PageUrlVo()!=null){
            WebUtils.openUrlInActivity(RectangularRingDiceActivity.getHostActivity(this.activity), globalInfoDto.getH5PageUrlVo().ruleNineColorGrid);
        }
    }
}
