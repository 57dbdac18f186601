/*
 * Backpack entry pairing a card's details with how many of it the user holds. hasCard is true only
 * when num is positive, so 0 or a negative count means none. createTestInstance builds a random
 * sample for local display.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.game;

import com.custom.bean.BaseModel;

import java.util.Random;

/**
 * 卡背包数据对象
 */
public class CardDto extends BaseModel {
    public int num;//卡数量
    /**
     * Can be null until set; createTestInstance always fills it.
     */
    public CardInfoDto cardInfo;

    public static CardDto createTestInstance() {
        CardDto cardDto = new CardDto();
        cardDto.setCardInfo(CardInfoDto.createTestInstance());
        // nextInt(50) gives a count from 0 to 49, so a sample may show no cards.
        cardDto.setNum(new Random().nextInt(50));
        return cardDto;
    }

    public boolean hasCard() {
        return num > 0;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public CardInfoDto getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfoDto cardInfo) {
        this.cardInfo = cardInfo;
    }
}
