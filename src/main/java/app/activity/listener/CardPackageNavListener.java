/*
 * Handles the card package title bar: back closes the activity, and the right-hand button opens
 * the give records screen from the host activity.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;
import cn.ixsatro.kaixinzhaohuan.activity.GiveRecordsActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class CardPackageNavListener extends TitleNavigationbar.TitleNavigationAdapter {

  public final CardPackageActivity activity;

  public CardPackageNavListener(CardPackageActivity activity) {
    this.activity = activity;
  }

  @Override public void onBack() {
    activity.finish();
  }

  @Override public void onRightClick() {
    GiveRecordsActivity.launch(CardPackageActivity.getHostActivity(activity));
  }
}
