/*
 * Receives the QQ share outcome for an invite image but ignores completion, error and cancel
 * alike; the owning callback is kept and not read.
 */
package app.activity.listener;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class InviteQqListener implements IUiListener {

  public final InviteShareCallback owner;

  public InviteQqListener(InviteShareCallback owner) {
    this.owner = owner;
  }

  @Override public void onComplete(Object response) {
  }

  @Override public void onError(UiError uiError) {
  }

  @Override public void onCancel() {
  }
}
