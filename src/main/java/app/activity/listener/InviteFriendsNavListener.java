/*
 * Handles the invite friends title bar: back closes the activity, and the right-hand button does
 * nothing.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.InviteFriendsActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class InviteFriendsNavListener extends TitleNavigationbar.TitleNavigationAdapter {

  public final InviteFriendsActivity activity;

  public InviteFriendsNavListener(InviteFriendsActivity activity) {
    this.activity = activity;
  }

  @Override public void onBack() {
    activity.finish();
  }

  @Override public void onRightClick() {

  }
}
