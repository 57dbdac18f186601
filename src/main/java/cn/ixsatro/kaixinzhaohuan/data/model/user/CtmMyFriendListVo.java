/*
 * Carries one friend entry's avatar and nickname as public fields on a BaseModel.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.user;

import com.custom.bean.BaseModel;

/**
 * 用户信息
 */
public class CtmMyFriendListVo extends BaseModel {
    public String headAvatar;
    public String nickname;
}
