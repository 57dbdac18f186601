/*
 * Subclassing Gson's TypeToken keeps the full generic type AppResponseDto<CallCardDto> for Gson
 * parsing, and the constructor stores the given ApiService in service.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.call.CallCardDto;

import com.google.gson.reflect.TypeToken;

/**
 * 返回数据 泛型指定
 */
public class CallCardInfoTypeToken extends TypeToken<AppResponseDto<CallCardDto>> {
    public final ApiService service;

    public CallCardInfoTypeToken(ApiService service) {
        this.service = service;
    }
}
