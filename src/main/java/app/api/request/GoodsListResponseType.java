/*
 * Gson type token for a response carrying a list of goods items. It also holds the ApiService
 * given to its constructor.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GoodsListResponseType extends TypeToken<AppResponseDto<List<GoodsListVo>>> {

    public final ApiService service;

    public GoodsListResponseType(ApiService service) {
        super();
        this.service = service;
    }
}
