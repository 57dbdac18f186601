/*
 * Subclassing Gson's TypeToken keeps the full generic type AppResponseDto<TaskReturnBean> for Gson
 * parsing, and the constructor stores the given ApiService in service.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskReturnBean;

import com.google.gson.reflect.TypeToken;

/**
 * 返回数据 泛型指定
 */
public class TaskReturnTypeToken extends TypeToken<AppResponseDto<TaskReturnBean>> {
    public final ApiService service;

    public TaskReturnTypeToken(ApiService service) {
        this.service = service;
    }
}
