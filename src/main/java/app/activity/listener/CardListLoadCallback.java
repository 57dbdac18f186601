/*
 * Fills the card transform screen from a list reply. onFailure rebuilds activity.cards without
 * super cards and hands that one list to both the card list adapter and the pager adapter. It
 * picks the first card as the default unless the shared cardsEventReceived flag is set, and both
 * methods clear that flag.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardTransformActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;

import com.custom.http.ResponseBean;

import java.util.ArrayList;
import java.util.List;

import app.net.ResponseCallback;

public class CardListLoadCallback implements ResponseCallback {

    public final CardTransformActivity activity;

    public CardListLoadCallback(CardTransformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBean responseBean) {
        activity.cardsEventReceived = false;
    }

    @Override
    public void onFailure(Object respObject) {
        AppResponseDto dto = (AppResponseDto) respObject;
        // The list is replaced even on a null or empty reply, so both adapters are then given an
        // empty list.
        activity.cards = new ArrayList<>();
        // 排除掉超级卡
        if (dto != null && dto.data != null && !((List) dto.data).isEmpty()) {
            for (CardDto card : (List<CardDto>) dto.data) {
                if (!card.getCardInfo().isSuperCard()) {
                    activity.cards.add(card);
                }
            }
        }
        // 加载卡片列表
        CardTransformActivity.getCardListAdapter(activity).setData(activity.cards);
        // 加载页面列表
        CardTransformActivity.getVpgAdapter(activity).setItems(activity.cards);
        // 如果没有收到事件则选中第一张
        if (!activity.cardsEventReceived && !activity.cards.isEmpty()) {
            // Example: with cards [A, B] and the flag false, A becomes normalCard and the pager
            // moves to page 0.
            activity.normalCard = activity.cards.get(0);
            CardTransformActivity.getCardViewPager(activity).setCurrentItem(0);
        }
        // Cleared so the flag only affects this one load.
        activity.cardsEventReceived = false;
    }

}
