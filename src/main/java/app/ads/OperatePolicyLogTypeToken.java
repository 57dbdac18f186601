/*
 * Gson type token for AppResponseDto<AdFlowVo>, the response type set by
 * AdPolicyApi.reportPolicyLog. Its owner field only holds the AdPolicyApi that created it.
 */
package app.ads;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ad.AdFlowVo;

import com.google.gson.reflect.TypeToken;

public class OperatePolicyLogTypeToken extends TypeToken<AppResponseDto<AdFlowVo>> {

    public final AdPolicyApi owner;

    public OperatePolicyLogTypeToken(AdPolicyApi owner) {
        this.owner = owner;
    }
}
