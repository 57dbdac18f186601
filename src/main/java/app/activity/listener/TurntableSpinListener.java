package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.TurntableActivity;
import cn.ixsatro.kaixinzhaohuan.view.TurntablePanelView;

public class TurntableSpinListener implements TurntablePanelView.SpinListener {

    public final TurntableActivity activity;

    public TurntableSpinListener(TurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawClick() {
        // Each tap on the draw button triggers the activity's drawWheel step.
        TurntableActivity.drawWheel(activity);
    }

}
