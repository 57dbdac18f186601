/*
 * Turns one game gift record into a single-entry reward list for the reward dialog it extends.
 * grantGift looks up the gift's prize among those given to setPrizes and works out the amount. It
 * doubles the amount when setDoubleReward(true) was called beforehand and hands the list to
 * setRewardList. Object types 0, 1, 2 and 6 reuse the gift's own card info. Types 3, 4 and 5 build
 * card info from the prize's image URL and name.
 */
package app.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardInfoDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.GameGiftDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.PrizeInfoDto;

import java.util.ArrayList;
import java.util.List;

public class GameGiftDialog extends RewardDialog {

    public boolean doubleReward;
    public List<PrizeInfoDto> prizes;

    public GameGiftDialog(@NonNull Activity context) {
        super(context);
    }

    public void grantGift(GameGiftDto dto) {
        // Any other object type, or a prize id missing from the prize list, returns without
        // setting a reward list.
        switch (dto.getObjectType()) {
            case 0:
            case 1:
            case 2:
            case 6:
                PrizeInfoDto prize = findPrizeById(dto.getPrizeId());
                if (prize == null) {
                    return;
                }
                List<CardDto> list = new ArrayList<>();
                CardDto cardDto = new CardDto();
                int cardNum = 1;
                try {
                    // A non-empty amount on the gift wins over the prize's amount. If the chosen
                    // text is not an integer, the amount stays at 1. For example, gift value "5"
                    // with doubling gives 10, and "abc" with doubling gives 2.
                    cardNum = TextUtils.isEmpty(dto.getObjectValue()) ? Integer.parseInt(prize.getObjectValue()) : Integer.parseInt(dto.getObjectValue());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                cardDto.setNum(doubleReward ? cardNum * 2 : cardNum);
                cardDto.setCardInfo(dto.getCardInfo());
                list.add(cardDto);
                setRewardList(list);
                break;
            case 3:
            case 4:
            case 5:
                PrizeInfoDto bountyPrize = findPrizeById(dto.getPrizeId());
                if (bountyPrize == null) {
                    return;
                }
                List<CardDto> bounties = new ArrayList<>();
                CardDto bountyCardDto = new CardDto();
                int bountyNum = 1;
                try {
                    bountyNum = TextUtils.isEmpty(dto.getObjectValue()) ? Integer.parseInt(bountyPrize.getObjectValue()) : Integer.parseInt(dto.getObjectValue());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                bountyCardDto.setNum(doubleReward ? bountyNum * 2 : bountyNum);
                CardInfoDto bountyInfo = new CardInfoDto();
                bountyInfo.setSmallImageUrl(bountyPrize.getImageUrl());
                bountyInfo.setName(bountyPrize.getPrizeName());
                bountyCardDto.setCardInfo(bountyInfo);
                bounties.add(bountyCardDto);
                setRewardList(bounties);
                break;
        }
    }

    public void setDoubleReward(boolean doubleReward) {
        this.doubleReward = doubleReward;
    }

    public void setPrizes(List<PrizeInfoDto> prizes) {
        this.prizes = prizes;
    }

    /**
     * Linear scan that returns the first prize with a matching id. A null or empty list, or no
     * match, yields null.
     */
    public final PrizeInfoDto findPrizeById(int prizeId) {
        if (prizes == null || prizes.isEmpty()) {
            return null;
        }
        for (int i = 0; i < prizes.size(); i++) {
            PrizeInfoDto prize = prizes.get(i);
            if (prize.getId() == prizeId) {
                return prize;
            }
        }
        return null;
    }
}
