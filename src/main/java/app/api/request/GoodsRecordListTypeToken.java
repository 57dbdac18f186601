/*
 * Subclassing Gson's TypeToken keeps AppResponseDto<List<GoodsCompoundRecordListVo>> as a full
 * generic type, so Gson knows the list's element type, and service holds the ApiService.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsCompoundRecordListVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 返回数据 泛型指定
 */
public class GoodsRecordListTypeToken extends TypeToken<AppResponseDto<List<GoodsCompoundRecordListVo>>> {
    public final ApiService service;

    public GoodsRecordListTypeToken(ApiService service) {
        this.service = service;
    }
}
