/*
 * Customer service QQ number and QQ group, read directly by field.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.mall;

import com.custom.bean.BaseModel;

public class KefuInfoVo extends BaseModel {

    /**
     * 客服QQ
     */
    public String kefuQq;
    /**
     * 客服QQ群
     */
    public String kefuQqGroup;
}
