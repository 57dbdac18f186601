/*
 * Gson type token for AppResponseDto<Object> that ApiService.smsBindTelphone uses; getType does
 * not read the stored api reference.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

public class SmsBindPhoneType extends TypeToken<AppResponseDto<Object>> {
    public final ApiService api;
    public SmsBindPhoneType(ApiService api){
        this.api = api;
    }
}
