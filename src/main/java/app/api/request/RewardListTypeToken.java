/*
 * Gives Gson the full generic type AppResponseDto<RewardListDto>, kept by subclassing TypeToken,
 * and holds the ApiService given at construction.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.call.RewardListDto;

import com.google.gson.reflect.TypeToken;

/**
 * 奖励列表类型令牌
 */
public class RewardListTypeToken extends TypeToken<AppResponseDto<RewardListDto>> {
    public final ApiService client;

    public RewardListTypeToken(ApiService client) {
        this.client = client;
    }
}
