/*
 * Type token for a response whose data is a List<TrottingHorseLampVo>; subclassing TypeToken keeps
 * the element type available to Gson at runtime.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.TrottingHorseLampVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 跑马灯列表类型令牌
 */
public class HorseLampTypeToken extends TypeToken<AppResponseDto<List<TrottingHorseLampVo>>> {
    public final ApiService client;

    public HorseLampTypeToken(ApiService client) {
        this.client = client;
    }
}
