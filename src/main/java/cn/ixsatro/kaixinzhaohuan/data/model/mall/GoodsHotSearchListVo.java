/*
 * One hot-search term: its id and the name shown to the user.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.mall;

import com.custom.bean.BaseModel;

public class GoodsHotSearchListVo extends BaseModel {

    /**
     * 热搜id
     */
    public String hotSearchId;
    /**
     * 热搜名
     */
    public String name;
}
