/*
 * Type token capturing AppResponseDto<InitiativeSendCardVo>, so Gson can parse the data field as
 * that class instead of losing it to erasure.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.InitiativeSendCardVo;

import com.google.gson.reflect.TypeToken;

/**
 * AppResponseDto<InitiativeSendCardVo> 的类型令牌
 */
public class SendCardTypeToken extends TypeToken<AppResponseDto<InitiativeSendCardVo>> {
    public final ApiService client;

    public SendCardTypeToken(ApiService client) {
        this.client = client;
    }
}
