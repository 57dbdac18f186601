/*
 * Subclassing Gson's TypeToken keeps the full generic type AppResponseDto<UserDto> for Gson
 * parsing, and service holds the given ApiService.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;

import com.google.gson.reflect.TypeToken;

/**
 * 返回数据 泛型指定
 */
public class UserTypeToken extends TypeToken<AppResponseDto<UserDto>> {
    public final ApiService service;

    public UserTypeToken(ApiService service) {
        this.service = service;
    }
}
