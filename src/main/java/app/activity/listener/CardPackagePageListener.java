/*
 * Keeps the card list, the scrolled card and the selected card in step with the view pager: each
 * selected page highlights that list position, scrolls to its card and refreshes the operation
 * button.
 */
package app.activity.listener;

import androidx.viewpager.widget.ViewPager;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;

public class CardPackagePageListener implements ViewPager.OnPageChangeListener {

  public final CardPackageActivity activity;

  public CardPackagePageListener(CardPackageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    CardPackageActivity.getCardListAdapter(this.activity).setSelectedPosition(position);
    CardPackageActivity.scrollToCard(this.activity,
        CardPackageActivity.getCardVpgAdapter(this.activity).getItem(position), position);
    // Reads cards by the same index, so cards must be non-null and match the pager adapter's items
    // position for position.
    this.activity.selectedCard = this.activity.cards.get(position);
    CardPackageActivity.refreshOperationButton(this.activity);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
