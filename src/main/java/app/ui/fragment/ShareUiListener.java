/*
 * Receives the share outcome started by ShareCallback. Only a completed share claims the task, via
 * TreasureFragment.claimTaskOf with the owner's fragment and task; errors and cancels do nothing.
 */
package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareUiListener implements IUiListener {
    public final ShareCallback owner;

    public ShareUiListener(ShareCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        TreasureFragment.claimTaskOf(owner.action.fragment, owner.action.task);
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }
}
