/*
 * Subclassing Gson's TypeToken keeps AppResponseDto<List<CardDto>> with its element type for Gson
 * parsing, and the constructor stores the given ApiService.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CardListTypeToken extends TypeToken<AppResponseDto<List<CardDto>>> {
    public final ApiService service;

    public CardListTypeToken(ApiService service) {
        this.service = service;
    }
}
