/*
 * Subclassing Gson's TypeToken keeps the full generic type AppResponseDto<CardDto> for Gson
 * parsing, and service holds the given ApiService.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;

import com.google.gson.reflect.TypeToken;

/**
 * 返回数据 泛型指定
 */
public class CardTypeToken extends TypeToken<AppResponseDto<CardDto>> {
    public final ApiService service;

    public CardTypeToken(ApiService service) {
        this.service = service;
    }
}
