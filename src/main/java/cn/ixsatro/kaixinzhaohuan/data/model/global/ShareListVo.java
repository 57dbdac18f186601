/*
 * Plain holder for the share text of four share scenarios, read by field with no logic.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.global;

import com.custom.bean.BaseModel;

public class ShareListVo extends BaseModel {

    /**
     * 索要卡券
     */
    public String askForCard;
    /**
     * 邀请好友
     */
    public String inviteFriend;
    /**
     * 赠送卡券
     */
    public String sendCard;
    /**
     * 每日任务分享内容
     */
    public String shareTask;
}
