/*
 * When a card in the card list is tapped, moves the view pager to that card's position with smooth
 * scrolling, then calls scrollToCard with the same card and position.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;
import cn.ixsatro.kaixinzhaohuan.adapter.CardListAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;

public class CardPackageCardClickListener implements CardListAdapter.OnCardClickListener {

  public final CardPackageActivity activity;

  public CardPackageCardClickListener(CardPackageActivity activity) {
    this.activity = activity;
  }

  @Override public void onCardClick(CardDto card, int position) {
    CardPackageActivity.getViewPager(this.activity).setCurrentItem(position, true);
    CardPackageActivity.scrollToCard(this.activity, card, position);
  }
}
