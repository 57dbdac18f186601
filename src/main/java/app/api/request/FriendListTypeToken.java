/*
 * Captures the nested generic type AppResponseDto<List<CtmMyFriendListVo>> so Gson builds the list
 * with CtmMyFriendListVo elements instead of generic maps.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.user.CtmMyFriendListVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 好友列表类型令牌
 */
public class FriendListTypeToken extends TypeToken<AppResponseDto<List<CtmMyFriendListVo>>> {
    public final ApiService client;

    public FriendListTypeToken(ApiService client) {
        this.client = client;
    }
}
