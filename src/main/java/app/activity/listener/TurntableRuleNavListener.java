/*
 * The title bar's right button opens the big turntable rule page, whose URL comes from the shared
 * global info, in a web activity.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.TurntableActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

import app.common.AppDataStore;
import app.web.WebUtils;

public class TurntableRuleNavListener extends TitleNavigationbar.TitleNavigationAdapter {

    public final TurntableActivity activity;

    public TurntableRuleNavListener(TurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        GlobalInfoDto info = AppDataStore.getInstance().getGlobalInfo();
        // Nothing opens while the global info or its H5 page URL holder is null.
        if (info != null && info.getH5PageUrlVo() != null) {
            WebUtils.openUrlInActivity(TurntableActivity.getHostActivity(activity), info.getH5PageUrlVo().ruleBigTurntableUrl);
        }
    }

}
