/*
 * Subclassing Gson's TypeToken keeps the full generic type AppResponseDto<CallDto> for Gson
 * parsing, and the constructor stores the given ApiService in service.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.call.CallDto;

import com.google.gson.reflect.TypeToken;

/**
 * 返回数据 泛型指定
 */
public class CallStatusTypeToken extends TypeToken<AppResponseDto<CallDto>> {
    public final ApiService service;

    public CallStatusTypeToken(ApiService service) {
        this.service = service;
    }
}
