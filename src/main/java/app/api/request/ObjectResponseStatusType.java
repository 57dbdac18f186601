package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for an AppResponseDto whose data is an untyped Object.
 */
public class ObjectResponseStatusType extends TypeToken<AppResponseDto<Object>> {

    public final ApiRequests2 service;

    public ObjectResponseStatusType(ApiRequests2 service2) {
        super();
        service = service2;
    }
}
