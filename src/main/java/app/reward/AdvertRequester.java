package app.reward;

import android.app.Activity;
import android.content.Context;

import cn.ixsatro.kaixinzhaohuan.data.model.ParamDataDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;

import app.common.SignUtil;
import app.api.request.ApiService;
import app.ads3.AdCallbacks;
import net.rentarex.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows an advert video and then reports the advert task
 */
public class AdvertRequester {

    /**
     * Report the advert task for key
     */
    public static void requestAdvertForKey(Context context, String key) {
        // Report the watched advert
        requestAdvert(context, key);
    }

    /**
     * Send the "advert" normal task; CallResultCallback shows the call counts from the reply
     */
    public static void requestAdvert(Context context, String key) {
        // Build request params
        ParamDataDto data = new ParamDataDto();
        data.paramKey = "advert";
        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = data;

        // Build request headers
        Map<String, Object> headers = new HashMap<>();
        // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000. The same value goes into
        // both ts and the signature, so they stay consistent.
        long time = System.currentTimeMillis() / 1000;
        headers.put("ts", time);
        headers.put("sign", SignUtil.buildSignature(context, time));

        // Execute request
        RequestBuilder requestBuilder = RequestBuilder.create();
        // Tagged with the context's string form, so all requests from one context share a tag.
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));
        requestBuilder.addHeaders(headers);
        // The key is passed on to CallResultCallback, which picks the toast for sp001 or sp006.
        requestBuilder.setCallback(new CallResultCallback(key, context));
        ApiService.getInstance().doNormalTask(requestBuilder);
    }

    /**
     * Show the advert video for key
     */
    public static void showAdvertVideo(Activity activity, String key) {
        // Show advert and request its data once it has completed
        AdCallbacks.showVideoAd(activity, key, new AdvertRetryCallback(activity, key));
    }
}
