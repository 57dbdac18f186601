/*
 * Click handler bound to one card row. It marks the row's position as selected on the adapter;
 * then, if the adapter has a listener, it reports the card and position to it.
 */
package app.ui.listener;

import android.view.View;

import cn.ixsatro.kaixinzhaohuan.adapter.CardListAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;

public class CardClickListener implements View.OnClickListener {

    public final CardListAdapter adapter;
    public final int position;
    public final CardDto card;

    public CardClickListener(CardListAdapter adapter, int position, CardDto card) {
        this.adapter = adapter;
        this.position = position;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        // The selection is updated even when no listener is set.
        this.adapter.setSelectedPosition(this.position);
        if (CardListAdapter.getListener(this.adapter) != null) {
            CardListAdapter.getListener(this.adapter).onCardClick(this.card, this.position);
        }
    }
}
