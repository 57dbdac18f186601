/*
 * Static helpers for ad-related requests. One fetches channel info; the other builds the query
 * string that ad-flow requests use as their path.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import app.common.AppDataStore;
import app.common.AppPrefs;
import app.common.AppUtils;
import app.core2.device.DeviceIdUtil;
import app.core2.util.AppExit;
import app.net.ResponseCallback;
import net.rentarex.RequestBuilder;

/**
 * 广告请求辅助类
 */
public class AdRequestHelper {

    /**
     * 请求渠道信息
     */
    public static void requestChannelInfo(Context context, ResponseCallback callback) {
        ChannelInfoTypeToken typeToken = new ChannelInfoTypeToken();
        RequestBuilder builder = RequestBuilder.create();
        builder.setBaseUrl("https://channel.example/mapi/global/get_channel_info");
        builder.setResponseType(typeToken.getType());
        // Tags the request with the context's string form, the same tag scheme the ad controllers
        // use with their activity.
        builder.setRequestTag(context.toString());
        builder.setCallback(callback);
        builder.setUseCache(false);
        builder.setShowErrorToast(false);
        builder.execute();
    }

    /**
     * 构建广告请求的公共参数
     */
    public static String buildQuery(Context context, String adKey) {
        String policyId = AppDataStore.getInstance().getAdPolicyId();
        // policyId is added only when a stored id exists; for example, id 42 yields
        // "&policyId=42". A null or empty id drops the parameter.
        String policyPart = TextUtils.isEmpty(policyId) ? "" : "&policyId=" + policyId;
        // String.format inserts every value as-is, without URL encoding. The policy part, when
        // present, sits between appId and accountId.
        return String.format("?channelCode=%s&adKey=%s&userId=%s&appId=YOUR_APP_ID%s&accountId=%s&versionCode=%s",
                AppUtils.getUmengChannel(context),
                adKey,
                DeviceIdUtil.getDeviceId(context),
                policyPart,
                AppPrefs.getAccountCode(context),
                AppExit.getVersionCode(context));
    }
}
