/*
 * Subclassing Gson's TypeToken keeps the full generic type AppResponseDto<GoodsCompoundVo> for
 * Gson parsing, and the constructor stores the given ApiService in its service field.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsCompoundVo;

import com.google.gson.reflect.TypeToken;

/**
 * 返回数据 泛型指定
 */
public class GoodsCompoundTypeToken extends TypeToken<AppResponseDto<GoodsCompoundVo>> {
    public final ApiService service;

    public GoodsCompoundTypeToken(ApiService service) {
        this.service = service;
    }
}
