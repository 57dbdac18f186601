/*
 * OkHttp Callback that turns each HTTP outcome into the one ResponseBean it owns, and routes it to
 * deliverSuccess or deliverError, which post a CallbackTask or ErrorDispatchTask to the main
 * handler. A 2xx body is classified as empty (success with a null object), HTML (network error
 * 10003) or JSON. A JSON object carrying a code field is then judged by that code, and other
 * bodies are parsed with Gson into responseType. Before posting, isIgnorable drops the callback
 * and dismisses progress when requestTag no longer matches a live activity or the app context.
 * Whatever path runs, notifyFinished then hands the same bean to finishListener.
 */
package app.api.request;

import android.text.TextUtils;

import com.custom.http.ResponseBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import lib.util.rapid.GsonUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.common.AppPrefs;
import app.report.ReportLogger;
import app.core.ActivityStack;
import app.core.AppGlobals;
import app.dialog.ProgressHelper;
import app.net.ErrorMessages;
import app.net.ResponseCallback;
import frame.http.RequestFormatter;
import net.rentarex.HttpCallback.ResponseListener;
import app.core2.util.ApkDownloader;
import app.util.Logger;
import app.core2.util.ToastUtil;

public class RequestCallback implements Callback {
    /**
     * Not final: deliverSuccess and deliverError set it to null when the request is ignorable, and
     * the posted tasks read it later through getCallback.
     */
    public ResponseCallback callback;
    public ResponseListener finishListener;
    /**
     * Only bean for this instance, mutated by each path and passed by reference to the callback
     * tasks and finishListener.
     */
    public ResponseBean responseBean = new ResponseBean();
    /**
     * Target type handed to parseJson for every parsed body.
     */
    public Type responseType;
    /**
     * Also gates the no-network toast, toasts of msg when code is 0, and whether the 1011 message
     * is toasted twice.
     */
    public boolean showToast = true;
    /**
     * Gates toasting the server msg when a restful code is nonzero.
     */
    public boolean showErrorToast = true;
    public String requestTag;

    /**
     * requestTag is what isIgnorable matches against the activity stack and the app context
     * string.
     */
    public RequestCallback(String requestTag, ResponseCallback callback, Type responseType,
                           ResponseListener finishListener, boolean showToast,
                           boolean showErrorToast) {
        this.callback = callback;
        this.responseType = responseType;
        this.finishListener = finishListener;
        this.showToast = showToast;
        this.showErrorToast = showErrorToast;
        this.requestTag = requestTag;
    }

    public static ResponseBean getResponseBean(RequestCallback rc) {
        return rc.responseBean;
    }

    public static boolean isShowToast(RequestCallback rc) {
        return rc.showToast;
    }

    /**
     * Used by ErrorDispatchTask at run time, so it sees the field's value as it is then.
     */
    public static ResponseCallback getCallback(RequestCallback rc) {
        return rc.callback;
    }

    /**
     * Reached only when no HTTP response arrived: a cancelled call becomes code 10006 with no
     * toast, and any other IOException becomes 10003 with the no-network text, toasted when
     * showToast.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        // 网络错误
        if (call.isCanceled()) {
            //用户主动取消接口请求
            responseBean.setErrorCode(10006);
            responseBean.setErrorDesc("用户主动取消接口请求");
        } else {
            //IO异常算是网络错误
            if (showToast)
                ToastUtil.show(AppGlobals.getAppContext(), ErrorMessages.noNetworkMessage);
            responseBean.setErrorCode(10003);
            responseBean.setErrorDesc(ErrorMessages.noNetworkMessage);
        }
        // deliverError only posts to the main handler, while notifyFinished runs right away on
        // this thread, so finishListener can see the bean before the callback does.
        deliverError(responseBean);
        notifyFinished();

    }

    public final void notifyFinished() {
        // finishListener is dereferenced without a check, so callers must supply one.
        finishListener.onResult(responseBean);
    }

    /**
     * Records the version_time header, reads the body once, then handles 2xx and non-2xx bodies
     * separately; both branches end in notifyFinished.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        //解析数据时间戳
        String version_time = response.header("version_time");
        if (!TextUtils.isEmpty(version_time)) {
            Long cur_time = Long.valueOf(version_time);
            Long last_time = AppPrefs.getLastVersionTime();
            // The stored time only moves forward: stored 100 with header 150 stores 150, but
            // header 90 keeps 100.
            if (cur_time > last_time)
                AppPrefs.setLastVersionTime(cur_time);
            Logger.error(String.format("%s lastTime: %s version_time: %s",
                    response.request().url(), last_time, cur_time));
        }
        // string() consumes the body, so it is read once here and this string serves every branch
        // below.
        final String data = response.body().string();

        if (response.isSuccessful()) {// 请求成功响应，如果一般请求，没有code；restful 请求，code
            String result = TextUtils.isEmpty(data) ? "" : data.trim();
            final String url = call.request().url().toString();

            // An empty or blank 2xx body is a success with code 10000 and a null parsed object.
            if (TextUtils.isEmpty(result)) {
                responseBean.setErrorCode(10000);// 请求成功
                responseBean.setErrorDesc(ErrorMessages.requestOkMessage);// 请求成功
                responseBean.setResultJson(result);
                deliverSuccess(null);
            } else if (isHtmlResponse(result)) {
                responseBean.setErrorCode(10003);
                responseBean.setErrorDesc(ErrorMessages.noNetworkMessage);
                responseBean.setResultJson(result);
                deliverError(responseBean);

                logResponse(response, result);
            } else {
                responseBean.setErrorCode(10000);// 请求成功
                responseBean.setErrorDesc(ErrorMessages.requestOkMessage);// 请求成功
                try {
                    // The tokener round trip stores a normalized form of the body as resultJson,
                    // and a JSONException here is only logged before dispatch continues.
                    JSONTokener jsonParser = new JSONTokener(result);
                    responseBean.setResultJson(jsonParser.nextValue().toString());
                } catch (JSONException e) {
                    Logger.error(e);
                }
                // dispatchData receives the trimmed body.
                dispatchData(response, null, result, url);
            }
        } else {
            String msg = null;
            // A 401 uses the body, or 请登录 when it is empty, as the message, keeps the raw body and
            // posts the listener notification through clearSession.
            if (response.code() == 401) {//需要登录认证
                msg = TextUtils.isEmpty(data) ? "请登录" : data.trim();
                responseBean.setErrorCode(401);
                responseBean.setErrorDesc(msg);
                responseBean.setResultJson(data);
                clearSession();
            } else if (response.code() == 404) {
                responseBean.setErrorCode(response.code());
                // For 404 the description is just the text "404".
                responseBean.setErrorDesc(String.valueOf(404));
            } else {
                // Other statuses use the HTTP reason phrase for an empty body, otherwise the
                // message getErrorMessage extracts.
                if (TextUtils.isEmpty(data)) {
                    msg = response.message();
                } else {
                    msg = getErrorMessage(data, response);
                }
                responseBean.setErrorCode(response.code());
                responseBean.setErrorDesc(msg);
            }
            // Posted before deliverError, so on the main handler the error toast task is queued
            // ahead of the error delivery.
            AppGlobals.getMainHandler().post(new ErrorToastTask(this));
            deliverError(responseBean);
        }
        notifyFinished();
    }

    public final void clearSession() {
        final List listeners = AppGlobals.getListeners();
        // The listener list is read here and handed with this callback to ListenerNotifyTask on
        // the main thread.
        AppGlobals.getMainHandler().post(new ListenerNotifyTask(this, listeners));
    }

    /**
     * True only when no activity in the stack matches the tag and the tag does not contain the app
     * context's toString; for example, a tag of an activity still in the stack gives false, so
     * results are delivered.
     */
    public final boolean isIgnorable(String requestTag) {
        ActivityStack stack = ActivityStack.getInstance();
        return !stack.hasActivity(requestTag)
                && !requestTag.contains(AppGlobals.getContext().toString());
    }

    /**
     * Routes on the first character of the trimmed body: '{' goes to parseRestfulData, which
     * delivers by itself, while arrays and any other text are parsed directly and delivered as
     * success.
     */
    public final void dispatchData(Response response, Object object, String data, String url) {
        if (data.startsWith("{")) {
            parseRestfulData(response, data, responseType, url);
        } else if (data.startsWith("[")) {
            // 数组解析
            object = parseJson(data, responseType, url);
            responseBean.setResultData(data);
            deliverSuccess(object);
        } else {
            // 普通数据,为基本类型
            object = parseJson(data, responseType, url);
            responseBean.setResultData(data);
            deliverSuccess(object);
        }
    }

    /**
     * Returns the parsed object on success and null otherwise; delivery, toasts and logging all
     * happen inside.
     */
    public final Object parseRestfulData(Response response, String data, Type responseType, String url) {
        Object object = null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            // An object without a code field is treated like a plain successful body.
            if (!jsonObject.has("code")) {
                object = parseJson(data, responseType, url);
                responseBean.setResultData(data);
                deliverSuccess(object);
                return object;
            }
            // The cast needs code to be a JSON integer.
            int code = (Integer) jsonObject.get("code");

            if (code == 0) {
                object = parseJson(data, responseType, url);
                responseBean.setResultData(data);
                deliverSuccess(object);
            } else if (code == 1011) {
                // The message is read before clearSession so the ToastTask below can show it.
                final String msg = getMessage(jsonObject);
                clearSession();
                responseBean.setErrorCode(code);
                responseBean.setErrorDesc("请登录");
                // The ToastTask shows the server msg, while errorDesc stays fixed to 请登录.
                AppGlobals.getMainHandler().post(new ToastTask(this, msg));
                deliverError(responseBean);
            } else {
                // errorDesc is the server msg, which may also be toasted below.
                String errorDesc = getMessage(jsonObject);
                responseBean.setResultData(data);
                responseBean.setErrorCode(code);
                responseBean.setErrorDesc(errorDesc);
                deliverError(responseBean);
            }
            // Example: code 1011 with showToast true was already toasted by ToastTask, so it is
            // skipped here; code 5 toasts msg when showErrorToast is set; code 0 toasts msg only
            // when showToast is set.
            String message = getMessage(jsonObject);
            if (!TextUtils.isEmpty(message)) {
                if (code != 0) {
                    // With showToast, ToastTask above already shows a 1011 msg.
                    if (showErrorToast && (code != 1011 || !showToast))
                        ToastUtil.show(AppGlobals.getAppContext(), message);
                } else {
                    if (showToast)
                        ToastUtil.show(AppGlobals.getAppContext(), message);
                }
            }
            // Responses with these codes also have their request and body sent to logResponse.
            if (code == 1000
                    || code == 1001
                    || code == 1011
                    || code == 1012
                    || code == 1016
                    || code == 1017
                    ) {
                logResponse(response, data);
            }
        } catch (JSONException e) {
            // If building the JSONObject fails, nothing is delivered to the callback; only
            // notifyFinished in onResponse still runs.
            Logger.error(e);
            Logger.error("dealRestfulData : " + e.toString() + "\n" + url);
        }
        return object;
    }

    /**
     * Returns msg, or null when it is absent, empty or the literal "null"; for example
     * {"msg":null} reads as "null" through getString and so yields null.
     */
    public final String getMessage(JSONObject jsonObject) {
        try {
            if (jsonObject.has("msg")
                    && !TextUtils.isEmpty(jsonObject.getString("msg"))) {
                String message = jsonObject.getString("msg");
                if ("null".equals(message))
                    return null;
                return message;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final Object parseJson(String json, final Type type, String url) {
        return GsonUtils.fromJson(json, type, url);
    }

    /**
     * When ignorable, clears the callback and dismisses progress instead of posting; otherwise
     * posts CallbackTask with the parsed object.
     */
    public final void deliverSuccess(final Object object) {
        if (isIgnorable(requestTag)) {
            callback = null;
            Logger.error("successHandler responseInterface = null requestTag: " + requestTag);
            ProgressHelper.dismissProgressSafely();
        } else {
            AppGlobals.getMainHandler().post(new CallbackTask(this, object));
        }
    }

    /**
     * First stores a normalized body as resultJson, then picks a message: if the text mentions
     * message, Message or res_msg, the first key found in the order Message, message, res_msg;
     * otherwise status 500 and up gives the code as text, 300 to 499 the reason phrase, and lower
     * codes the body unless it is HTML.
     */
    public final String getErrorMessage(String data, Response response) {
        //服务器请求错误
        String msg = null;
        try {
            JSONTokener jsonParser = new JSONTokener(data);
            responseBean.setResultJson(jsonParser.nextValue().toString());
        } catch (JSONException e) {
            Logger.error(e);
        }

        // A text match without such a key leaves msg null; for example a 500 with body
        // {"error":"bad message"} returns null, not "500".
        if (data.contains("message")
                || data.contains("Message")
                || data.contains("res_msg")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("Message")) {
                    msg = jsonObject.getString("Message");
                } else if (jsonObject.has("message")) {
                    msg = jsonObject.getString("message");
                } else if (jsonObject.has("res_msg")) {
                    msg = jsonObject.getString("res_msg");
                }
            } catch (JSONException e) {
                Logger.error(e);
                e.printStackTrace();
                Logger.error("dealErrorData: " + e.toString());
            }
        } else if (response.code() >= 500) {
            msg = String.valueOf(response.code());
        } else if (response.code() >= 300
                && response.code() < 500) {
            msg = response.message();
        } else {
            if (isHtmlResponse(data)) {
                msg = ErrorMessages.noNetworkMessage;
            } else {
                msg = data;
            }
        }
        return msg;
    }

    /**
     * Same gate as deliverSuccess; when not ignorable, posts ErrorDispatchTask with the bean.
     */
    public final void deliverError(ResponseBean responseBean) {
        if (isIgnorable(requestTag)) {
            callback = null;
            Logger.error("errorHandler responseInterface = null requestTag: " + requestTag);
            ProgressHelper.dismissProgressSafely();
        } else {
            AppGlobals.getMainHandler().post(new ErrorDispatchTask(this,
                    responseBean));
        }
    }

    /**
     * Case-insensitive prefix check only; onResponse trims the body first, but getErrorMessage
     * passes the raw body.
     */
    public final boolean isHtmlResponse(String data) {
        String lowerCase = data.toLowerCase();
        return lowerCase.startsWith("<html") ||
                lowerCase.startsWith("<!doctype html") ||
                lowerCase.startsWith("<script");
    }

    /**
     * Joins the url, the formatted request when non-empty, and the body, then sends the text to
     * both ApkDownloader.logError and ReportLogger; any exception is swallowed so logging cannot
     * disrupt delivery.
     */
    public final void logResponse(Response response, String data) {
        try {
            StringBuffer sb = new StringBuffer();
            String header = RequestFormatter.format(response.request());
            sb.append(response.request().url().toString());
            sb.append("\n");
            if (!TextUtils.isEmpty(header)) {
                sb.append(header);
                sb.append("\n");
            }
            sb.append(data);
            ApkDownloader.logError(sb.toString());
            ReportLogger.reportMessage(sb.toString());
            sb.delete(0, sb.length());
        } catch (Exception e) {
        }
    }
}
