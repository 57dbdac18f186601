/*
 * Paging request holding the current page number and page size.
 */
package cn.ixsatro.kaixinzhaohuan.data.model;

import com.custom.bean.BaseModel;

public class PageBean extends BaseModel {
    public int page;//当前页
    public int pageSize;//分页大小
}
