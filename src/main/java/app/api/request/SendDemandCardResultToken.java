/*
 * Gson TypeToken subclass whose generic superclass records AppResponseDto<Object>, so a parse with
 * its type keeps the response wrapper.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

/**
 * 结果响应 Token，用于 Gson 反序列化 AppResponseDto<Object>。
 */
public class SendDemandCardResultToken extends TypeToken<AppResponseDto<Object>> {
    /**
     * Holds the client only. The Object payload leaves the result shape unchecked.
     */
    public final ApiService client;

    /**
     * Only stores client; nothing in this class reads it.
     */
    public SendDemandCardResultToken(ApiService client) {
        this.client = client;
    }
}
