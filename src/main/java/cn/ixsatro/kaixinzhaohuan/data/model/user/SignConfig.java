/*
 * Holds one sign-in record: a gift to display, a list of prizes, and two int flags for today's
 * sign-in and today's double reward. The boolean helpers read those flags and treat only the value
 * 1 as true.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.user;

import cn.ixsatro.kaixinzhaohuan.data.model.game.GameGiftDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.PrizeInfoDto;

import com.custom.bean.BaseModel;

import java.util.List;

/**
 * 签到记录
 */
public class SignConfig extends BaseModel {

    public GameGiftDto gameGiftDto; // 显示礼物
    public List<PrizeInfoDto> list;
    public int todaySign; // 是否已签到
    public int todayDoubling; // 是否已领取双倍

    public GameGiftDto getGameGiftDto() {
        return gameGiftDto;
    }

    public List<PrizeInfoDto> getList() {
        return list;
    }

    public int getTodayDoubling() {
        return todayDoubling;
    }

    /**
     * Only 1 counts, so the default 0 or any other value reads as not received.
     */
    public boolean hasReceiveDouble(){
        return todayDoubling == 1;
    }

    public boolean hasSignToday(){
        return todaySign == 1;
    }

    public void setGameGiftDto(GameGiftDto gameGiftDto) {
        this.gameGiftDto = gameGiftDto;
    }

    public void setList(List<PrizeInfoDto> list) {
        this.list = list;
    }

    public void setTodayDoubling(int todayDoubling) {
        this.todayDoubling = todayDoubling;
    }

    public void setTodaySign(int todaySign) {
        this.todaySign = todaySign;
    }
}
