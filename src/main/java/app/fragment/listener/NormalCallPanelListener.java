/*
 * When the call panel reports that it has finished, requests the normal call list again for the
 * fragment's host activity.
 */
package app.fragment.listener;

import cn.ixsatro.kaixinzhaohuan.fragment.NormalCallFragment;
import cn.ixsatro.kaixinzhaohuan.view.CallPanelView;

public class NormalCallPanelListener implements CallPanelView.Callback {
    public final NormalCallFragment fragment;

    public NormalCallPanelListener(NormalCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        NormalCallFragment.requestCallListFor(fragment, NormalCallFragment.getHostActivity(fragment));
    }
}
