/*
 * Gson type token for a response carrying a list of goods category items. It also keeps the
 * ApiService given to it.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsCategoryListVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GoodsCategoryListType extends TypeToken<AppResponseDto<List<GoodsCategoryListVo>>> {
    public final ApiService service;

    public GoodsCategoryListType(ApiService service) {
        super();
        this.service = service;
    }
}
