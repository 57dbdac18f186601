/*
 * Daily video watch count, the watch limit and the rule text.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.call;

import com.custom.bean.BaseModel;

public class ZhuanPanConfReq extends BaseModel {

    public int videoCount; //每天看次数
    public int videoLimitCount; //限制每天最多看几次
    public String rule; //规则
}
