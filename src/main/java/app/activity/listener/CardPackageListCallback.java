/*
 * Loads the card list into both the list adapter and the pager adapter and stores it on the
 * activity. The cardsEventReceived flag, shared with the activity, decides whether the first card
 * gets selected.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

import java.util.List;

public class CardPackageListCallback implements ResponseCallback {

  public final CardPackageActivity activity;

  public CardPackageListCallback(CardPackageActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(ResponseBean response) {
    this.activity.cardsEventReceived = false;
  }

  @Override public void onFailure(Object data) {
    AppResponseDto<List<CardDto>> result = (AppResponseDto<List<CardDto>>) data;
    if (result != null) {
      CardPackageActivity.getCardListAdapter(this.activity).setData(result.data);
      CardPackageActivity.getCardVpgAdapter(this.activity).setItems(result.data);
      this.activity.cards = result.data;
      // If a cards event arrived before this result, the current selection is kept; otherwise a
      // non-empty list selects card 0 and moves the pager there.
      if (!this.activity.cardsEventReceived && this.activity.cards != null && !this.activity.cards.isEmpty()) {
        this.activity.selectedCard = this.activity.cards.get(0);
        CardPackageActivity.refreshOperationButton(this.activity);
        CardPackageActivity.getViewPager(this.activity).setCurrentItem(0);
      }
    }
    // Cleared either way, so the flag affects only one list result.
    this.activity.cardsEventReceived = false;
  }
}
