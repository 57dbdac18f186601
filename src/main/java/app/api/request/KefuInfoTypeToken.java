/*
 * Subclassing Gson's TypeToken keeps the full generic type AppResponseDto<KefuInfoVo> for Gson
 * parsing, and the constructor stores the given ApiService in service.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.KefuInfoVo;

import com.google.gson.reflect.TypeToken;

/**
 * 返回数据 泛型指定
 */
public class KefuInfoTypeToken extends TypeToken<AppResponseDto<KefuInfoVo>> {
    public final ApiService service;

    public KefuInfoTypeToken(ApiService service) {
        this.service = service;
    }
}
