/*
 * Subclassing Gson's TypeToken keeps the full generic type AppResponseDto<TaskRewardDto> for Gson
 * parsing, and the constructor stores the given ApiService in service.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskRewardDto;

import com.google.gson.reflect.TypeToken;

/**
 * 返回数据 泛型指定
 */
public class TaskRewardTypeToken extends TypeToken<AppResponseDto<TaskRewardDto>> {
    public final ApiService service;

    public TaskRewardTypeToken(ApiService service) {
        this.service = service;
    }
}
