/*
 * One goods category entry: its display name and string category id.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.mall;

import com.custom.bean.BaseModel;

public class GoodsCategoryListVo extends BaseModel {

    /**
     * 品类名称
     */
    public String name;
    /**
     * 品类ID
     */
    public String categoryId;
}
