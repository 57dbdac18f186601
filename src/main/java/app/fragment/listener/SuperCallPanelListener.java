/*
 * When the call panel reports that it has finished, requests the super call list again for the
 * fragment's host activity.
 */
package app.fragment.listener;

import cn.ixsatro.kaixinzhaohuan.fragment.SuperCallFragment;
import cn.ixsatro.kaixinzhaohuan.view.CallPanelView;

public class SuperCallPanelListener implements CallPanelView.Callback {
    public final SuperCallFragment fragment;

    public SuperCallPanelListener(SuperCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        SuperCallFragment.requestSuperCallListFor(fragment, SuperCallFragment.getHostActivity(fragment));
    }
}
