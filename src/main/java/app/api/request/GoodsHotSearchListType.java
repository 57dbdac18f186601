/*
 * Gson type token for a response whose payload is a list of hot-search goods items. It also stores
 * the ApiService passed in.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsHotSearchListVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GoodsHotSearchListType extends TypeToken<AppResponseDto<List<GoodsHotSearchListVo>>> {

    public final ApiService service;

    public GoodsHotSearchListType(ApiService service) {
        super();
        this.service = service;
    }
}
