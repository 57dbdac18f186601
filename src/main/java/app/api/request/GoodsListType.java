/*
 * Gson type token for a response whose payload is a list of goods items. It also stores the
 * ApiService passed in.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GoodsListType extends TypeToken<AppResponseDto<List<GoodsListVo>>> {

    public final ApiService service;

    public GoodsListType(ApiService service) {
        super();
        this.service = service;
    }
}
