/*
 * Subclassing Gson's TypeToken fixes AppResponseDto<Object> as the type Gson parses into, and
 * service keeps the ApiService passed in.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

/**
 * 返回数据 泛型指定
 */
public class AnyResponseTypeToken extends TypeToken<AppResponseDto<Object>> {
    public final ApiService service;

    public AnyResponseTypeToken(ApiService service) {
        this.service = service;
    }
}
