/*
 * Builds and sends the app's server calls. A typical method fills a new ParamDataDto, attaches it
 * to the envelope from ParameterDto.getParamDto, and turns that into the request path with
 * getParamString. It then tags the RequestBuilder with the caller's context and hands it to the
 * ApiService singleton. Endpoints without data use getParamEmptyString or the no-argument
 * getParamString, and a few set no path. The caller's callback is passed through as is, wrapped in
 * a dedicated callback class, or absent when the method takes none. Four loaders check
 * AppDataStore first, and four calls add ts and sign headers from buildSignedParams.
 */
package app.api.request;

import android.app.Activity;
import android.content.Context;

import cn.ixsatro.kaixinzhaohuan.data.model.ParamDataDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.data.model.feedback.FeedbackTypeListVo;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.TrottingHorseLampVo;

import app.common.AppDataStore;
import app.common.SignUtil;
import app.core2.util.DeviceInfoUtil;
import app.core2.device.DeviceIdUtil;
import app.net.ResponseCallback;
import net.rentarex.RequestBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static entry points that each build one RequestBuilder and pass it to a single ApiService
 * method. Every request is tagged with context.toString(), so the context or activity must be
 * non-null.
 */
public class ApiRequests {

    /**
     * Sends msg and detail under the fixed key "register". Like doLuckyWheelTask, doTask and
     * doubleReceipt, it also carries the ts and sign headers.
     */
    public static void sendShearPlateMsg(Activity activity, String msg, String detail) {

        // A fresh payload object is built on every call, so nothing from an earlier request
        // carries over. Only detail, key and msg are filled here.
        ParamDataDto data = new ParamDataDto();
        data.detail = detail;
        data.key = "register";
        data.msg = msg;

        // The data object is attached before the envelope is serialized at setPath, so the path
        // string includes it. Setting data after setPath would not change the request.
        ParameterDto param = ParameterDto.getParamDto();
        param.data = data;


        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(activity.toString());
        // An Activity is a Context, so the shared signing helper works here unchanged. The header
        // map is new per call, so ts is taken when this request is built.
        requestBuilder.addHeaders(buildSignedParams(activity));
        requestBuilder.setPath(ParameterDto.getParamString(param));

        // This method takes no caller callback, so RegisterResultCallback is the only code that
        // sees the reply.
        requestBuilder.setCallback(new RegisterResultCallback());

        ApiService.getInstance().sendShearPlateMsg(requestBuilder);
    }

    /**
     * Sends the no-argument parameter string with no data object. The caller's callback is not set
     * directly but wrapped in UserDataRefreshingCallback.
     */
    public static void unbindWechat(final Context context, final ResponseCallback callback) {
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        // This uses the no-argument getParamString rather than getParamEmptyString, so no data
        // object is attached to the envelope.
        requestBuilder.setPath(ParameterDto.getParamString());

        requestBuilder.setCallback(new UserDataRefreshingCallback(callback));
        ApiService.getInstance().unbindWechat(requestBuilder);
    }

    /**
     * The caller gets no result back. The reply goes only to DemandCardCallback.
     */
    public static void demandCard(Context context, String cardId) {

        // cardId is the only payload field set.
        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.cardId = cardId;
        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = paramDataDto;


        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));
        requestBuilder.setCallback(new DemandCardCallback());

        ApiService.getInstance().demandCard(requestBuilder);
    }

    /**
     * Puts the token in deviceToken and sends it to the sfPushLog endpoint. No caller callback is
     * taken, so only DeviceTokenCallback handles the reply.
     */
    public static void registerDeviceToken(Context context, String token) {
        ParamDataDto param = new ParamDataDto();
        param.deviceToken = token;
        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = param;

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));
        requestBuilder.setCallback(new DeviceTokenCallback());

        ApiService.getInstance().sfPushLog(requestBuilder);
    }

    /**
     * Carries no parameters: only the tag and the caller's own callback are set before
     * selectTaskList is called. The callback is not wrapped, so it receives the reply directly.
     */
    public static void loadTaskList(final Context context, final ResponseCallback callback) {
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());


        requestBuilder.setCallback(callback);

        ApiService.getInstance().selectTaskList(requestBuilder);
    }

    /**
     * loginToken is sent in the flashToken field to the clBindTelphone endpoint, and the caller's
     * callback receives the reply unwrapped.
     */
    public static void uploadFlashToken(Context context, String loginToken, ResponseCallback callback) {
        ParamDataDto param = new ParamDataDto();

        param.flashToken = loginToken;

        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = param;


        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));
        requestBuilder.setCallback(callback);

        ApiService.getInstance().clBindTelphone(requestBuilder);
    }

    public static void loadFeedbackTypes(Context context, final ResponseCallback callback) {
        final AppDataStore appDataStore = AppDataStore.getInstance();

        // This is a cache-first lookup. A null or empty list falls through to the request. For
        // example, three cached types are handed straight to the callback and no request is made,
        // while an empty list triggers selectFeedbackType.
        final List<FeedbackTypeListVo> feedbackTypeList = appDataStore.getFeedbackTypes();
        if (feedbackTypeList != null && !feedbackTypeList.isEmpty()) {
            // On a cache hit a null callback is tolerated; the method just returns without
            // delivering the list.
            if (callback != null) {
                callback.onFailure(feedbackTypeList);
            }
            return;
        }

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        // The empty parameter string is used because this endpoint needs no data fields.
        requestBuilder.setPath(ParameterDto.getParamEmptyString());
        // On the network path the callback is passed into FeedbackTypeListCallback, which decides
        // whether null is allowed.
        requestBuilder.setCallback(new FeedbackTypeListCallback(callback));

        ApiService.getInstance().selectFeedbackType(requestBuilder);
    }

    /**
     * isBindToken is sent unchanged as isDirectBind. The callback is wrapped in
     * ThirdPlatformCallback.
     */
    public static void bindThirdPlatform(Context context, int thirdPlatId, String code, int isBindToken, ResponseCallback callback) {
        ParamDataDto param = new ParamDataDto();

        // thirdPlatId and code are copied into the payload as given, with no range or null check
        // here.
        param.thirdPlatId = thirdPlatId;
        param.code = code;
        param.isDirectBind = isBindToken;

        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = param;

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));
        requestBuilder.setCallback(new ThirdPlatformCallback(callback));

        ApiService.getInstance().thirdOauth(requestBuilder);
    }

    /**
     * Like loadTaskList, this sends only the tag and the unwrapped caller callback, here to
     * luckyWheelLotteryDraw.
     */
    public static void drawLuckyWheel(final Context context, final ResponseCallback callback) {
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());


        requestBuilder.setCallback(callback);

        ApiService.getInstance().luckyWheelLotteryDraw(requestBuilder);
    }

    public static void sendSmsCode(Context context, String phoneNum, int sendType, ResponseCallback callback) {
        ParamDataDto param = new ParamDataDto();
        // phoneNum is passed as given, and sendType travels in the optType field. No format or
        // value check happens before sending.
        param.phoneNum = phoneNum;
        param.optType = sendType;

        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = param;


        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));

        requestBuilder.setCallback(callback);

        ApiService.getInstance().getSmsCode(requestBuilder);
    }

    /**
     * Both cardId and accountId go in the payload. No caller callback is taken, so only
     * GiveCardCallback handles the reply.
     */
    public static void sendDemandCard(Context context, String cardId, String accountId) {
        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.cardId = cardId;
        paramDataDto.accountId = accountId;
        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = paramDataDto;


        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));
        requestBuilder.setCallback(new GiveCardCallback());

        ApiService.getInstance().sendDemandCard(requestBuilder);
    }

    /**
     * Same cache-first rule as loadFeedbackTypes, using AppDataStore.getRewardMessages. A non-empty
     * list goes to onFailure and no request is sent.
     */
    public static void loadRewardMessages(Context context, final ResponseCallback callback) {
        final AppDataStore appDataStore = AppDataStore.getInstance();

        // Same short-circuit as the feedback loader: null or empty goes to the network, anything
        // else is delivered from memory.
        final List<String> rewardMessages = appDataStore.getRewardMessages();
        if (rewardMessages != null && !rewardMessages.isEmpty()) {
            if (callback != null) {
                callback.onFailure(rewardMessages);
            }
            return;
        }

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamEmptyString());
        requestBuilder.setCallback(new RewardMessageCallback(callback));

        ApiService.getInstance().rewardList(requestBuilder);
    }

    /**
     * goodsInfo must be non-null, because its goodsId and attention status are read before any
     * request. The same object is also passed to AttentionToggleCallback with the caller's
     * callback.
     */
    public static void setGoodsAttention(Context context, GoodsListVo goodsInfo, ResponseCallback callback) {
        ParamDataDto param = new ParamDataDto();

        param.goodsId = goodsInfo.goodsId;
        // The status sent is whatever getContraryAttentionStatus returns, and the request always
        // goes to attentionCancel whatever that value is.
        param.status = goodsInfo.getContraryAttentionStatus();

        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = param;

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));
        requestBuilder.setCallback(new AttentionToggleCallback(goodsInfo, callback));

        ApiService.getInstance().attentionCancel(requestBuilder);
    }

    /**
     * paramKey is the only payload field. The request carries signed ts and sign headers, and the
     * caller's callback is used unwrapped.
     */
    public static void doLuckyWheelTask(Context context, String paramKey, ResponseCallback callback) {
        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.paramKey = paramKey;
        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = paramDataDto;

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));
        requestBuilder.addHeaders(buildSignedParams(context));

        requestBuilder.setCallback(callback);
        ApiService.getInstance().doLuckyWheelTask(requestBuilder);
    }

    public static void doTask(Context context, int missionTaskId, ResponseCallback callback) {
        ParamDataDto paramDataDto = new ParamDataDto();
        // The int missionTaskId is sent in the taskId field. The reply then goes through
        // RefreshingCallback, which holds the caller's callback.
        paramDataDto.taskId = missionTaskId;
        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = paramDataDto;

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.addHeaders(buildSignedParams(context));
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));
        requestBuilder.setCallback(new RefreshingCallback(callback));

        ApiService.getInstance().doTask(requestBuilder);
    }

    public static void loadLampList(Context context, ResponseCallback callback) {
        final AppDataStore appDataStore = AppDataStore.getInstance();

        // This reads the secondary marquee list, a separate cache from the getMarqueeItems list
        // used by loadHorseLamps. A non-empty list goes to onFailure and no request is sent.
        List<TrottingHorseLampVo> lampWindows = appDataStore.getMarqueeItemsSecondary();
        if (lampWindows != null && !lampWindows.isEmpty()) {
            if (callback != null) {
                callback.onFailure(lampWindows);
            }
            return;
        }

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamEmptyString());
        requestBuilder.setCallback(new SecondaryLampListCallback(callback));

        // On a cache miss the data comes from demandCardSuccessWindows and is handled by
        // SecondaryLampListCallback.
        ApiService.getInstance().demandCardSuccessWindows(requestBuilder);
    }

    /**
     * Sends the empty parameter string to registerSession. LoginSuccessCallback receives both the
     * context and the caller's callback, so it can act on the context after the reply.
     */
    public static void registerSession(Context context, final ResponseCallback callback) {

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamEmptyString());
        requestBuilder.setCallback(new LoginSuccessCallback(context, callback));

        ApiService.getInstance().registerSession(requestBuilder);
    }

    public static void reportDeviceInfo(Context context) {
        // The device fields are read from the same context on the calling thread before the
        // request is built. The reply goes to EmptyCallback, and the caller gets nothing back.
        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.accessWay = DeviceInfoUtil.getAccessWay(context);
        paramDataDto.clientIp = DeviceInfoUtil.getClientIp(context);
        paramDataDto.language = DeviceInfoUtil.getLanguage(context);
        paramDataDto.macAddress = DeviceInfoUtil.getMacAddress(context);
        paramDataDto.phoneType = DeviceIdUtil.getPhoneType(context);
        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = paramDataDto;

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));
        requestBuilder.setCallback(new EmptyCallback());

        ApiService.getInstance().recordLastStartupTime(requestBuilder);
    }

    /**
     * Like loadTaskList, only the tag and the unwrapped caller callback are set before signIn is
     * called.
     */
    public static void signIn(final Context context, final ResponseCallback callback) {
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());


        requestBuilder.setCallback(callback);

        ApiService.getInstance().signIn(requestBuilder);
    }

    public static void doubleReceipt(Context context, int id, String remark, ResponseCallback callback) {

        ParamDataDto paramDataDto = new ParamDataDto();
        // The int id is sent as prizeLogId together with remark, and this request is one of those
        // carrying signed headers.
        paramDataDto.prizeLogId = id;
        paramDataDto.remark = remark;
        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = paramDataDto;

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());

        requestBuilder.addHeaders(buildSignedParams(context));
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));

        requestBuilder.setCallback(callback);

        ApiService.getInstance().doubleReceipt(requestBuilder);
    }

    public static void completeTask(Context context, String taskCompleteId, ResponseCallback callback) {
        ParamDataDto paramDataDto = new ParamDataDto();
        // taskCompleteId is a String here, unlike doTask's int taskId. The reply is routed through
        // TaskRewardCallback, which wraps the caller's callback.
        paramDataDto.taskCompleteId = taskCompleteId;
        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = paramDataDto;

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));

        requestBuilder.setCallback(new TaskRewardCallback(callback));
        ApiService.getInstance().receiveTaskReward(requestBuilder);
    }

    /**
     * Same parameterless pattern as loadTaskList, sent to luckyWheelList.
     */
    public static void loadLuckyWheel(final Context context, final ResponseCallback callback) {
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());


        requestBuilder.setCallback(callback);

        ApiService.getInstance().luckyWheelList(requestBuilder);
    }

    public static void verifySmsCode(Context context, String phoneNum, String smsCode, ResponseCallback callback) {
        ParamDataDto param = new ParamDataDto();
        // phoneNum and smsCode go in one payload to smsBindTelphone, and the caller's callback
        // gets the reply unwrapped.
        param.phoneNum = phoneNum;
        param.smsCode = smsCode;

        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = param;


        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));

        requestBuilder.setCallback(callback);

        ApiService.getInstance().smsBindTelphone(requestBuilder);
    }

    /**
     * The caller gets no result back. The reply goes only to ReceiveCardCallback.
     */
    public static void receiveCard(Context context, String sendRecordId) {
        ParamDataDto paramDataDto = new ParamDataDto();
        // sendRecordId is the only payload field set.
        paramDataDto.sendRecordId = sendRecordId;
        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = paramDataDto;


        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));
        requestBuilder.setCallback(new ReceiveCardCallback());

        ApiService.getInstance().receivedCard(requestBuilder);
    }

    public static void loadHorseLamps(Context context, ResponseCallback callback) {
        final AppDataStore appDataStore = AppDataStore.getInstance();

        // This uses the primary marquee cache. A hit is handed to onFailure with no request, while
        // a null or empty list leads to trottingHorseLamp with HorseLampListCallback.
        List<TrottingHorseLampVo> lampWindows = appDataStore.getMarqueeItems();
        if (lampWindows != null && !lampWindows.isEmpty()) {
            if (callback != null) {
                callback.onFailure(lampWindows);
            }
            return;
        }

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamEmptyString());
        requestBuilder.setCallback(new HorseLampListCallback(callback));

        ApiService.getInstance().trottingHorseLamp(requestBuilder);
    }

    /**
     * Another parameterless call: the tag and unwrapped callback go to signConfig.
     */
    public static void loadSignConfig(final Context context, final ResponseCallback callback) {
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());


        requestBuilder.setCallback(callback);

        ApiService.getInstance().signConfig(requestBuilder);
    }

    /**
     * Returns a new map holding two header entries, ts and sign, which each signed method passes
     * to addHeaders.
     */
    public static Map<String, Object> buildSignedParams(Context context) {
        Map<String, Object> map = new HashMap<>();
        // ts is in whole seconds: integer division drops the milliseconds, so 12,345 ms becomes
        // 12.
        long ts = System.currentTimeMillis() / 1000;
        map.put("ts", ts);
        // The sign is computed from the same ts value stored in the map, so the two headers always
        // match. Reading the clock a second time could cross into the next second.
        map.put("sign", SignUtil.buildSignature(context, ts));
        return map;
    }

    /**
     * The caller gets no result back. The context is also passed to UserInfoCallback.
     */
    public static void loadUserInfo(Context context) {
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        // The empty parameter string is sent, because the user is identified by other means than a
        // payload here.
        requestBuilder.setPath(ParameterDto.getParamEmptyString());

        requestBuilder.setCallback(new UserInfoCallback(context));

        ApiService.getInstance().getUseInfo(requestBuilder);
    }
}
