/*
 * Result of one combining request: the combination id and a status where only 1 counts as success.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.mall;

import com.custom.bean.BaseModel;

public class GoodsCompoundVo extends BaseModel {

    /**
     * 集卡组合Id
     */
    public String makeUpId;
    /**
     * 1成功
     */
    public int status;

    public boolean isSuccess() {
        return status == 1;
    }

}
