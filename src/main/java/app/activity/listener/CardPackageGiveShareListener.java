/*
 * Keeps the activity given at construction and routes each ShareDialog choice to
 * CardPackageActivity's static requestGiveCard. It mirrors the ask listener, differing only in the
 * static method it calls.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;

import app.ui.dialog.ShareDialog;

/**
 * Requests a card give with true for friend share and false for circle share.
 */
public class CardPackageGiveShareListener implements ShareDialog.ShareListener {

  /**
   * Fixed for the listener's lifetime; both choices use it.
   */
  public final CardPackageActivity activity;

  public CardPackageGiveShareListener(CardPackageActivity activity) {
    this.activity = activity;
  }

  @Override public void onFriendShare() {
    CardPackageActivity.requestGiveCard(activity, true);
  }

  @Override public void onCircleShare() {
    CardPackageActivity.requestGiveCard(activity, false);
  }
}
