/*
 * Serves one page per card. Each page is a new CardImageView showing the large image of the card
 * at that position.
 */
package cn.ixsatro.kaixinzhaohuan.adapter;

import android.view.ViewGroup;

import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;
import cn.ixsatro.kaixinzhaohuan.ui.adapter.BaseVpgAdapter;
import cn.ixsatro.kaixinzhaohuan.view.CardImageView;

public class CardVpgAdapter extends BaseVpgAdapter<CardDto, CardImageView> {

    @Override
    public CardImageView createItemView(ViewGroup parent, int position) {
        CardImageView view = new CardImageView(parent.getContext(), null);
        view.setCardImage(getItem(position).getCardInfo().getBigImageUrl());
        return view;
    }
}
