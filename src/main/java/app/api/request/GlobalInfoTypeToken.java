/*
 * Subclassing Gson's TypeToken keeps the full generic type AppResponseDto<GlobalInfoDto> for Gson
 * parsing, and the constructor stores the given ApiService in service.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;

import com.google.gson.reflect.TypeToken;

/**
 * 返回数据 泛型指定
 */
public class GlobalInfoTypeToken extends TypeToken<AppResponseDto<GlobalInfoDto>> {
    public final ApiService service;

    public GlobalInfoTypeToken(ApiService service) {
        this.service = service;
    }
}
