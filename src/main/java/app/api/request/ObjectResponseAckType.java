/*
 * Gson type token for a response whose payload stays a plain Object. It also holds the ApiService.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

public class ObjectResponseAckType extends TypeToken<AppResponseDto<Object>> {

    public final ApiService service;

    public ObjectResponseAckType(ApiService service) {
        super();
        this.service = service;
    }
}
