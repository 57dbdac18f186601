/*
 * Gives Gson the full type AppResponseDto<CardinfoVo>, kept through the TypeToken subclass
 * pattern, and holds the ApiService passed to the constructor.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardinfoVo;

import com.google.gson.reflect.TypeToken;

/**
 * 卡片详情类型令牌
 */
public class CardInfoDetailToken extends TypeToken<AppResponseDto<CardinfoVo>> {
    public final ApiService client;

    public CardInfoDetailToken(ApiService client) {
        this.client = client;
    }
}
