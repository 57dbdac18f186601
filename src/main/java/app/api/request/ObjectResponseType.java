/*
 * Gson type token for a response whose payload remains a plain Object. It stores the ApiService
 * too.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.google.gson.reflect.TypeToken;

public class ObjectResponseType extends TypeToken<AppResponseDto<Object>> {

    public final ApiService service;

    public ObjectResponseType(ApiService service) {
        super();
        this.service = service;
    }
}
