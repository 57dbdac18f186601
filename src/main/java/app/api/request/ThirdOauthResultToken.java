/*
 * Gson TypeToken subclass recording AppResponseDto<Object>, so Gson builds the wrapper around an
 * untyped payload.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

/**
 * 结果响应 Token，用于 Gson 反序列化 AppResponseDto<Object>。
 */
public class ThirdOauthResultToken extends TypeToken<AppResponseDto<Object>> {
    /**
     * Only holds the client. The payload is parsed as a generic Object.
     */
    public final ApiService client;

    /**
     * Stores client, which this class never reads.
     */
    public ThirdOauthResultToken(ApiService client) {
        this.client = client;
    }
}
