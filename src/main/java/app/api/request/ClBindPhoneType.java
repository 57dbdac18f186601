/*
 * Gson type token for AppResponseDto<Object> that ApiService.clBindTelphone uses; the stored api
 * field plays no part in getType.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

public class ClBindPhoneType extends TypeToken<AppResponseDto<Object>> {
    public final ApiService api;
    public ClBindPhoneType(ApiService api){
        this.api = api;
    }
}
