/*
 * Gson TypeToken subclass recording AppResponseDto<Object> for Gson parsing of the wrapper.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

/**
 * AppResponseDto<Object> 的类型令牌
 */
public class ShearPlateMsgResultToken extends TypeToken<AppResponseDto<Object>> {
    /**
     * Client reference only. The payload type is Object.
     */
    public final ApiService client;

    /**
     * client is stored only; nothing here reads it.
     */
    public ShearPlateMsgResultToken(ApiService client) {
        this.client = client;
    }
}
