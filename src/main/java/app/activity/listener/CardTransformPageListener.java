/*
 * Keeps the card list in step with the pager. Only page selection is handled: it updates the
 * list's selected row, scrolls to the card the pager adapter holds at that page, and stores the
 * card at the same index of activity.cards as normalCard.
 */
package app.activity.listener;

import androidx.viewpager.widget.ViewPager;

import cn.ixsatro.kaixinzhaohuan.activity.CardTransformActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;

public class CardTransformPageListener implements ViewPager.OnPageChangeListener {

    public final CardTransformActivity activity;

    public CardTransformPageListener(CardTransformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    // 切换对应卡片
    public void onPageSelected(int position) {
        // 更新列表选中项
        CardTransformActivity.getCardListAdapter(activity).setSelectedPosition(position);
        CardDto dto = CardTransformActivity.getVpgAdapter(activity).getItem(position);
        CardTransformActivity.scrollToCard(activity, dto, position);
        // Relies on activity.cards being the list given to the pager adapter, so the index exists
        // in both.
        activity.normalCard = activity.cards.get(position);
    }

}
