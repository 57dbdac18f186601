/*
 * Subclassing Gson's TypeToken keeps the full generic type AppResponseDto<GameGiftDto> for Gson
 * parsing, and the constructor stores the given ApiService in service.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.GameGiftDto;

import com.google.gson.reflect.TypeToken;

/**
 * 返回数据 泛型指定
 */
public class GameGiftDataTypeToken extends TypeToken<AppResponseDto<GameGiftDto>> {
    public final ApiService service;

    public GameGiftDataTypeToken(ApiService service) {
        this.service = service;
    }
}
