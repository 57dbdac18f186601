/*
 * Subclassing Gson's TypeToken keeps AppResponseDto<List<TaskListVo>> as a full generic type, so
 * Gson knows the element type, and service holds the ApiService.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskListVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 返回数据 泛型指定
 */
public class TaskListTypeToken extends TypeToken<AppResponseDto<List<TaskListVo>>> {
    public final ApiService service;

    public TaskListTypeToken(ApiService service) {
        this.service = service;
    }
}
