/*
 * Feedback type entry with an id and a display name.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.feedback;

import com.custom.bean.BaseModel;

public class FeedbackTypeListVo extends BaseModel {

    public String id;

    /**
     * name反馈类型名字
     */
    public String name;

}
