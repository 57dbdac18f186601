/*
 * Routes the invite share dialog's two choices, both built from the prefix and suffix given at
 * construction; friend share hands them straight to the activity.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.InviteFriendsActivity;

import app.common.AppUtils;
import app.ui.dialog.ShareDialog;

public class InviteShareDialogListener implements ShareDialog.ShareListener {
  public final InviteFriendsActivity activity;
  /**
   * InviteShareCallback also reads prefix and suffix to build its lookup key, so both must stay as
   * they were set here.
   */
  public final String prefix;
  public final String suffix;

  public InviteShareDialogListener(InviteFriendsActivity activity, String prefix, String suffix) {
    this.activity = activity;
    this.prefix = prefix;
    this.suffix = suffix;
  }

  @Override public void onFriendShare() {
    InviteFriendsActivity.shareInviteContent(activity, prefix, suffix);
  }

  @Override public void onCircleShare() {
    // Circle share first downloads the invite image. InviteShareCallback then shares it through QQ.
    AppUtils.downloadImage(InviteFriendsActivity.getHostActivity(activity), prefix, suffix,
        new InviteShareCallback(this));
  }
}
