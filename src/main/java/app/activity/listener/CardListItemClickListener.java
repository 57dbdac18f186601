/*
 * Reacts to a tap on a card list row by moving the activity's card pager to the same position with
 * a smooth scroll, then asking the activity to scroll to that card.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardTransformActivity;
import cn.ixsatro.kaixinzhaohuan.adapter.CardListAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;

public class CardListItemClickListener implements CardListAdapter.OnCardClickListener {

    public final CardTransformActivity activity;

    public CardListItemClickListener(CardTransformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCardClick(CardDto card, int position) {
        // 改变卡片页显示项目
        CardTransformActivity.getCardViewPager(activity).setCurrentItem(position, true);
        // The tapped list position is used as the pager page index, so both must index the same
        // cards.
        CardTransformActivity.scrollToCard(activity, card, position);
    }

}
