/*
 * Gson TypeToken subclass that records AppResponseDto<Object> as its generic type, so parsing
 * keeps the wrapper type; service is stored but never read here.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

/**
 * 发起微信通话的返回类型; the caller only needs to know that it succeeded.
 */
public class CallWechatTypeToken extends TypeToken<AppResponseDto<Object>> {
    public final ApiService service;

    public CallWechatTypeToken(ApiService service) {
        this.service = service;
    }
}
