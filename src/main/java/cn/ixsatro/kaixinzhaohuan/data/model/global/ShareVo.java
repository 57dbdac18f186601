/*
 * Title, description, link and image for one share, read directly by field.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.global;

import com.custom.bean.BaseModel;

public class ShareVo extends BaseModel {

    public String shareTitle;
    public String shareDesc;
    public String shareUrl;
    public String shareImageUrl;

}
