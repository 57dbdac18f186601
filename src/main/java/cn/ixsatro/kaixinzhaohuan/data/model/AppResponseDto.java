/*
 * Generic server response envelope carrying typed data, status codes and messages, and paging
 * counts.
 */
package cn.ixsatro.kaixinzhaohuan.data.model;

import com.custom.bean.BaseModel;

public class AppResponseDto<T> extends BaseModel {
    public T data;
    public int code;
    public String msg;
    public int res_code;
    public String res_msg;
    public int countSize;//总条目数量
    public int page;// 当前页
    public int pageSize;//每页数据
}
