/*
 * Type token for parsing a response whose data is a CardinfoVo; it captures the same generic type
 * as CardInfoDetailToken.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardinfoVo;

import com.google.gson.reflect.TypeToken;

/**
 * 卡片信息类型令牌
 */
public class CardInfoToken extends TypeToken<AppResponseDto<CardinfoVo>> {
    public final ApiService client;

    public CardInfoToken(ApiService client) {
        this.client = client;
    }
}
