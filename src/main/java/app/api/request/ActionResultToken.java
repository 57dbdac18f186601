/*
 * Captures the generic type AppResponseDto<Object> for Gson, since subclassing TypeToken keeps the
 * type argument that erasure would drop.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

/**
 * 动作结果类型令牌
 */
public class ActionResultToken extends TypeToken<AppResponseDto<Object>> {
    public final ApiService client;

    public ActionResultToken(ApiService client) {
        this.client = client;
    }
}
