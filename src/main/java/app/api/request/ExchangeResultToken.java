/*
 * Lets Gson parse a response with an untyped Object payload by capturing AppResponseDto<Object>
 * through a TypeToken subclass.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

/**
 * AppResponseDto<Object> 的类型令牌
 */
public class ExchangeResultToken extends TypeToken<AppResponseDto<Object>> {
    public final ApiService client;

    public ExchangeResultToken(ApiService client) {
        this.client = client;
    }
}
