/*
 * Gson type token yielding AppResponseDto<List<TrottingHorseLampVo>>; ApiService.trottingHorseLamp
 * passes it so the response data is parsed as a list of TrottingHorseLampVo.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.TrottingHorseLampVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TrottingHorseLampListType extends TypeToken<AppResponseDto<List<TrottingHorseLampVo>>> {
    public final ApiService api;
    public TrottingHorseLampListType(ApiService api){
        this.api = api;
    }
}
