/*
 * Subclassing Gson's TypeToken keeps the full generic type AppResponseDto<GameGiftDto> for Gson
 * parsing, and service holds the given ApiService.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.GameGiftDto;

import com.google.gson.reflect.TypeToken;

public class GameGiftTypeToken extends TypeToken<AppResponseDto<GameGiftDto>> {
    public final ApiService service;

    public GameGiftTypeToken(ApiService service) {
        this.service = service;
    }
}
