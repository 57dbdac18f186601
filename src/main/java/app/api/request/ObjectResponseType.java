package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a response whose data is an untyped Object.
 */
public class ObjectResponseType extends TypeToken<AppResponseDto<Object>> {

    public final ApiRequests2 service;

    public ObjectResponseType(ApiRequests2 service2) {
        super();
        service = service2;
    }
}
