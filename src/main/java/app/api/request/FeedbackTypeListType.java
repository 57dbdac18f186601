/*
 * Gson type token for a response whose payload is a list of feedback type items. It also holds the
 * ApiService passed to it.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.feedback.FeedbackTypeListVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FeedbackTypeListType extends TypeToken<AppResponseDto<List<FeedbackTypeListVo>>> {

    public final ApiService service;

    public FeedbackTypeListType(ApiService service) {
        super();
        this.service = service;
    }
}
