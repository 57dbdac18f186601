/*
 * Gson type token that captures AppResponseDto<AdFlowVo>, so a response body can be parsed into
 * that generic type at runtime.
 */
package app.ads;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ad.AdFlowVo;

import com.google.gson.reflect.TypeToken;

public class AdFlowTypeToken extends TypeToken<AppResponseDto<AdFlowVo>> {

    public final AdPolicyApi owner;

    public AdFlowTypeToken(AdPolicyApi owner) {
        this.owner = owner;
    }
}
