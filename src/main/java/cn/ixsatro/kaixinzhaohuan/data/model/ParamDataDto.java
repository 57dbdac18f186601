package cn.ixsatro.kaixinzhaohuan.data.model;

import com.custom.bean.BaseModel;

/**
 * 网络接口参数data 对象
 */
public class ParamDataDto extends BaseModel {

    /**
     * One flat set of optional request fields. Each call fills only what it needs, and the object
     * can be wrapped as ParameterDto.data.
     */
    public String smsCode; //短信验证码

    public String code;
    public String msg;
    public String telephone;//电话
    public String accountId;

    public String detail;
    public String nomalCardId;
    public String cardId;
    public String accessWay;
    public String specialCardId;
    public String shareSource;
    public String content;
    public String searchKeyword; //搜索关键字
    //提交邀请码
    public String inviteCode;//邀请码
    /**
     * Boxed Integer fields like this one stay null when unset, where an int would read as 0.
     */
    public Integer isDirectBind;//是否直接绑定邀请码（0：否，1：是）
    public String qq;//qq码
    public String deviceToken;//设备唯一标识
    public String phoneNum;//电话号码
    public String macAddress;//mac地址
    public Integer optType;//类型（0关闭、1、开启）
    public Integer status;//状态，0查找不到、1有效、2已提交、4已领取、8失败
    public String remark;//备注
    public String categoryId;//categoryId
    public String nickname;//nickname
    public String searchKeywordId;//searchKeywordId
    public String flashToken;//闪验token
    public String paramKey; //基础服务参数名
    public String key;  //基础服务key
    public Integer thirdPlatId; //基础服务查询id
    public Integer isCallWechat; //基础服务用户是否拉取微信
    public String clientIp; //基础服务用户IP
    public String language; //基础服务用户语言
    public Integer prizeLogId;
    public String sendRecordId;
    public String taskCompleteId;// 任务完成Id
    public String goodsId;

    public String phoneType;//设备的机型

    public Integer taskId;//taskId

    public String makeUpId;//补签任务id

}
