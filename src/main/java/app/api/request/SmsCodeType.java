/*
 * Gson type token for AppResponseDto<Object> that ApiService.getSmsCode passes to its builder as
 * the response type.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

public class SmsCodeType extends TypeToken<AppResponseDto<Object>> {
    public final ApiService api;
    public SmsCodeType(ApiService api){
        this.api = api;
    }
}
