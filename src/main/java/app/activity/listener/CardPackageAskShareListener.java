/*
 * Keeps the activity given at construction and sends each of the ShareDialog's two choices to
 * CardPackageActivity's static shareAskCard for that activity, so the dialog itself never touches
 * the activity.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;

import app.ui.dialog.ShareDialog;

/**
 * Asks for a card with true for friend share and false for circle share.
 */
public class CardPackageAskShareListener implements ShareDialog.ShareListener {

  /**
   * Fixed for the listener's lifetime; every choice is sent to this same activity.
   */
  public final CardPackageActivity activity;

  public CardPackageAskShareListener(CardPackageActivity activity) {
    this.activity = activity;
  }

  @Override public void onFriendShare() {
    CardPackageActivity.shareAskCard(activity, true);
  }

  @Override public void onCircleShare(){
    CardPackageActivity.shareAskCard(activity, false);
  }
}
