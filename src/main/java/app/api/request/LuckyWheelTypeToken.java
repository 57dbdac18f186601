/*
 * Subclassing Gson's TypeToken keeps the full generic type AppResponseDto<LuckyWheelDto> for Gson
 * parsing, and the constructor stores the given ApiService in service.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.LuckyWheelDto;

import com.google.gson.reflect.TypeToken;

/**
 * 大转盘的 返回
 */
public class LuckyWheelTypeToken extends TypeToken<AppResponseDto<LuckyWheelDto>> {
    public final ApiService service;

    public LuckyWheelTypeToken(ApiService service) {
        this.service = service;
    }
}
