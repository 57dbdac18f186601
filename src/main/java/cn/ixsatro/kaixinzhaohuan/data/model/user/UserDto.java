/*
 * Holds the user profile read into public fields and turns its int and Integer flags into
 * booleans. The two binding checks allow a null Integer flag. A null phone flag falls back to
 * whether telephone is non-empty. A null WeChat flag reads as unbound.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.user;

import android.text.TextUtils;

import com.custom.bean.BaseModel;

/**
 * 用户信息
 */
public class UserDto extends BaseModel {

    public String accountId;
    public String accessChannelCode; //注册时的渠道编号
    public String inviterAccountId; //邀请人账号ID
    public String telephone;
    public String birthday;
    public String nickname;
    public int signDay; // 签到天数
    public int gender; // 性别
    public Integer isBindingWechatAccount; // 是否绑定微信:1-是,0-否
    public Integer isBindingTelephone; // 是否绑定手机:1-是,0-否
    public String personalizedSignature; // 个性签名
    public String headAvatar; // 头像地址
    public int isFirstSign; // 是否第一次签到
    public String luckNum; // 幸运号
    public String exclusiveInviteCode; //邀请码
    public String accountCode;
    public int isSignToday; // 是否已签到今日
    public int isRegister; // 1注册 0未注册

    // 我的卡包
    public String myCardpack;

    /**
     * Only 1 means signed today; 0 or any other value means not signed.
     */
    public boolean hasSignToday(){
        return isSignToday == 1;
    }

    /**
     * A null flag with a non-empty telephone returns true. A flag of 0 returns false even when
     * telephone is set.
     */
    public boolean isBindPhone() {
        if (isBindingTelephone == null) {
            return !TextUtils.isEmpty(telephone);
        } else return isBindingTelephone == 1;
    }

    // 是否绑定微信
    public boolean isBindWechat() {
        if (isBindingWechatAccount == null) {
            return false;
        } else return isBindingWechatAccount == 1;
    }

    // 性别是否是0
    public boolean isFemale() {
        // Gender values other than 0 and 1 make both isFemale and isMale return false.
        return gender == 0;
    }

    // 性别是不是1
    public boolean isMale() {
        return gender == 1;
    }

    public boolean isFirstSign(){
        return isFirstSign == 1;
    }

    public boolean isRegister(){
        return isRegister == 1;
    }
}
