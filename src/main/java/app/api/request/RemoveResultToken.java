/*
 * Captures AppResponseDto<Object> for Gson, so a response whose payload has no fixed type can
 * still be parsed.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

/**
 * AppResponseDto<Object> 的类型令牌
 */
public class RemoveResultToken extends TypeToken<AppResponseDto<Object>> {
    public final ApiService client;

    public RemoveResultToken(ApiService client) {
        this.client = client;
    }
}
