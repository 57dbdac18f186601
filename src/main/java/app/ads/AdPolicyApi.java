/*
 * Singleton that holds the two ad-policy endpoints. Callers create a RequestBuilder, set its path,
 * tag and callback, and pass it in. Each method then sets the target URL, the response type, no
 * error toast and no cache before executing.
 */
package app.ads;

import net.rentarex.RequestBuilder;

public class AdPolicyApi {

    public static final AdPolicyApi instance = new AdPolicyApi();

    public static AdPolicyApi getInstance() {
        return instance;
    }

    /**
     * 1. operate_policy_log 策略操作日志
     */
    public void reportPolicyLog(RequestBuilder builder) {
        OperatePolicyLogTypeToken typeToken = new OperatePolicyLogTypeToken(this);
        builder.setBaseUrl("https://adpolicy.example/api/operate_policy_log");
        builder.setResponseType(typeToken.getType()); // 设置返回泛型
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }

    /**
     * 2. policy_advert_detail_v1 广告数据
     */
    public void loadPolicyAdDetail(RequestBuilder builder) {
        // The response is parsed as AppResponseDto<AdFlowVo>, the type that BannerAdCallback and
        // VideoAdCallback cast to.
        AdFlowTypeToken typeToken = new AdFlowTypeToken(this);
        builder.setBaseUrl("https://adpolicy.example/api/policy_advert_detail_v1");
        builder.setResponseType(typeToken.getType());
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.executeUrl();
    }
}
