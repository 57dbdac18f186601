package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

/**
 * AppResponseDto<Object> 的类型令牌
 */
public class BindResultToken extends TypeToken<AppResponseDto<Object>> {
    /**
     * Client reference only. The payload type is Object.
     */
    public final ApiService client;

    public BindResultToken(ApiService client) {
        this.client = client;
    }
}
