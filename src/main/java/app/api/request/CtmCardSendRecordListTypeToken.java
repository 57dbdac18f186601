/*
 * Subclassing Gson's TypeToken keeps AppResponseDto<List<CtmCardSendRecordListVo>> as a full
 * generic type, so Gson knows the list's element type, and service holds the given ApiService.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CtmCardSendRecordListVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 返回数据 泛型指定
 */
public class CtmCardSendRecordListTypeToken extends TypeToken<AppResponseDto<List<CtmCardSendRecordListVo>>> {
    public final ApiService service;

    public CtmCardSendRecordListTypeToken(ApiService service) {
        this.service = service;
    }
}
