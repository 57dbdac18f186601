/*
 * Reports ad events to the ad policy service. Each reportAdTypeN wrapper fixes the adType number
 * and forwards to sendReport. sendReport assembles a parameter map, signs part of it, appends
 * device and app details and passes the request to AdPolicyApi. The request carries a
 * NoopCallback, so callers never learn the outcome.
 */
package app.ads3;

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

public class AdStatistics {
    public static void reportAdType1(Context context, String codeId, String adKey, int action) {
        sendReport(context, codeId, 1, adKey, action);
    }

    public static void reportAdType3(Context context, String codeId, String adKey, int action) {
        sendReport(context, codeId, 3, adKey, action);
    }

    public static void reportAdType4(Context context, String codeId, String adKey, int action) {
        sendReport(context, codeId, 4, adKey, action);
    }

    public static void reportAdType6(Context context, String codeId, String adKey, int action) {
        sendReport(context, codeId, 6, adKey, action);
    }

    public static void reportAdType5(Context context, String codeId, String adKey, int action) {
        sendReport(context, codeId, 5, adKey, action);
    }

    public static void reportAdType2(Context context, String codeId, String adKey, int action) {
        sendReport(context, codeId, 2, adKey, action);
    }

    /**
        * 发送广告上报
        * @param codeId 广告位id
        * @param adType 广告类型
        * @param adKey 广告标识
        * @param action 动作
        */
    public static void sendReport(Context context, String codeId, int adType, String adKey, int action) {
        // Every value is stored as a string, so numeric arguments go through String.valueOf; for
        // example, action 3 is sent as "3".
        Map<String, String> params = new HashMap<>();
        params.put("action", String.valueOf(action));
        params.put("adKey", adKey);
        params.put("adType", String.valueOf(adType));
        params.put("leagueCodeId", codeId);
        params.put("leagueType", "1");
        params.put("policyId", AppDataStore.getInstance().getPolicyId());
        // 获取用户id
        params.put("userId", DeviceIdUtil.getUserId(context));
        // 获取签名
        params.put("sign", SignUtil.sign(params));
        // 获取账号id
        params.put("accountId", AppPrefs.getAccountCode(context));

        // 获取渠道标识
        params.put("channelCode", AppUtils.getUmengChannel(context));
        // 获取版本号
        params.put("versionCode", String.valueOf(AppExit.getVersionCode(context)));

        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(context.toString());
        // The whole parameter map, including the sign entry, is flattened by
        // ParameterDto.getMapString into the request path.
        builder.setPath(ParameterDto.getMapString(params));
        builder.setCallback(new NoopCallback());
        AdPolicyApi.getInstance().reportPolicyLog(builder);

    }
}
