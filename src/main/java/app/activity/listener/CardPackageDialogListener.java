package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;

import app.ui.dialog.ShareDialog;

/**
 * Requests card detail with true for friend share and false for circle share.
 */
public class CardPackageDialogListener implements ShareDialog.ShareListener {

  public final CardPackageActivity activity;

  public CardPackageDialogListener(CardPackageActivity activity) {
    this.activity = activity;
  }

  @Override public void onFriendShare() {
    CardPackageActivity.requestCardDetail(activity, true);
  }

  @Override public void onCircleShare() {
    CardPackageActivity.requestCardDetail(activity, false);
  }
}
