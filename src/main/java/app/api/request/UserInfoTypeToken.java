/*
 * Captures AppResponseDto<UserDto> for Gson, the same response shape that LoginSuccessCallback
 * casts its data to.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;

import com.google.gson.reflect.TypeToken;

/**
 * 用户信息类型令牌
 */
public class UserInfoTypeToken extends TypeToken<AppResponseDto<UserDto>> {
    public final ApiService client;

    public UserInfoTypeToken(ApiService client) {
        this.client = client;
    }
}
