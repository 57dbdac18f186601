/*
 * Gson TypeToken subclass recording AppResponseDto<UserDto>, so a parse with its type yields a
 * wrapper whose data is a UserDto.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;

import com.google.gson.reflect.TypeToken;

/**
 * AppResponseDto<UserDto> 的类型令牌
 */
public class SessionUserTypeToken extends TypeToken<AppResponseDto<UserDto>> {
    /**
     * Captures the same type as UserInfoTypeToken. The client is only stored.
     */
    public final ApiService client;

    /**
     * Stores client without reading it.
     */
    public SessionUserTypeToken(ApiService client) {
        this.client = client;
    }
}
