/*
 * Subclassing Gson's TypeToken keeps the full generic type AppResponseDto<SignConfig> for Gson
 * parsing, and the constructor stores the given ApiService in service.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.user.SignConfig;

import com.google.gson.reflect.TypeToken;

/**
 * 返回数据 泛型指定
 */
public class SignConfigTypeToken extends TypeToken<AppResponseDto<SignConfig>> {
    public final ApiService service;

    public SignConfigTypeToken(ApiService service) {
        this.service = service;
    }
}
