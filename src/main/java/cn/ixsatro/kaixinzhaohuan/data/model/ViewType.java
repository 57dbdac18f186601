/*
 * List item holder pairing an id, a view type code, a selection flag and any payload.
 */
package cn.ixsatro.kaixinzhaohuan.data.model;

import com.custom.bean.BaseModel;

public class ViewType extends BaseModel {
    public int id;
    public int type;
    public boolean isSelected;
    public Object data;
}
