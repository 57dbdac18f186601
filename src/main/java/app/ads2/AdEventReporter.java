/*
 * Builds and sends one ad-event log to the ad policy API. The six typed entry points differ only
 * in the adType number they pass to reportAdEvent; banner callbacks use 3 and interstitial
 * callbacks use 4. reportAdEvent fills a parameter map from app state and signs part of it. It
 * then encodes the map as the request path and sends it with a callback that ignores the reply.
 */
package app.ads2;

import android.content.Context;

import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;

import app.ads.AdPolicyApi;
import app.common.AppDataStore;
import app.common.AppPrefs;
import app.common.AppUtils;
import app.common.SignUtil;
import app.core2.util.AppExit;
import app.core2.device.DeviceIdUtil;

import net.rentarex.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class AdEventReporter {


    public static void reportAdType1Event(Context context, String codeId, String adKey, int action) {
        reportAdEvent(context, codeId, 1, adKey, action);
    }

    public static void reportAdType2Event(Context context, String codeId, String adKey, int action) {
        reportAdEvent(context, codeId, 2, adKey, action);
    }

    public static void reportAdType3Event(Context context, String codeId, String adKey, int action) {
        reportAdEvent(context, codeId, 3, adKey, action);
    }

    public static void reportAdType4Event(Context context, String codeId, String adKey, int action) {
        reportAdEvent(context, codeId, 4, adKey, action);
    }

    public static void reportAdType5Event(Context context, String codeId, String adKey, int action) {
        reportAdEvent(context, codeId, 5, adKey, action);
    }

    public static void reportAdType6Event(Context context, String codeId, String adKey, int action) {
        reportAdEvent(context, codeId, 6, adKey, action);
    }

    /**
     * action is the caller's event code: the banner and interstitial managers send 2 on render, 3
     * on exposure and 4 on click. Numbers are stored as strings, and a null codeId or adKey is put
     * into the map as null.
     */
    public static void reportAdEvent(Context context, String codeId, int adType, String adKey, int action) {
        Map<String, String> params = new HashMap<>();
        params.put("action", String.valueOf(action));
        params.put("adKey", adKey);
        params.put("adType", String.valueOf(adType));
        params.put("leagueCodeId", codeId);
        params.put("leagueType", "2");
        params.put("policyId", AppDataStore.getInstance().getPolicyId());
        params.put("userId", DeviceIdUtil.getUserId(context));
        // the signature covers only the entries added so far
        params.put("sign", SignUtil.sign(params));
        // These three entries are added after signing, so they travel outside the signature.
        // Moving any put above the sign call changes what the server has to verify.
        params.put("accountId", AppPrefs.getAccountCode(context));
        params.put("channelCode", AppUtils.getUmengChannel(context));
        params.put("versionCode", String.valueOf(AppExit.getVersionCode(context)));
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(context.toString());
        builder.setPath(ParameterDto.getMapString(params));
        builder.setCallback(new EmptyCallback());
        AdPolicyApi.getInstance().reportPolicyLog(builder);
    }
}
