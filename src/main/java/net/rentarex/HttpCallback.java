/*
 * Turns an OkHttp outcome into one ResponseBean and hands it to a ResponseCallback on the main
 * thread. onFailure and onResponse fill the shared response field with an error code (10000 for
 * success), a description and the raw text. Errors then go to deliver and parsed data to
 * deliverObject, and bodies starting with "{" first pass through parseRestful, which reads "Code"
 * or "code" envelopes. Both deliver methods call the listener first, then drop the result and null
 * the callback when the request's tag has no live activity. Login expiry, from HTTP 401 or a 401
 * code in the body, notifies the global change listeners.
 */
package net.rentarex;

import android.text.TextUtils;

import com.custom.http.ResponseBean;

import app.core.ActivityStack;
import app.core.AppGlobals;
import app.util.Logger;
import app.core2.util.ToastUtil;
import app.net.ErrorMessages;
import app.net.ResponseCallback;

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

public class HttpCallback implements Callback {
    /**
     * A single bean is filled in step by step during one response and read later by the posted
     * runnables, so they see whatever was last set.
     */
    public ResponseBean response = new ResponseBean();

    /**
     * Set to null by deliver or deliverObject when the tag's activity is gone; the posted
     * runnables check for null before using it.
     */
    public ResponseCallback callback;

    /**
     * Gates every toast this class raises, both the direct ToastUtil calls and ErrorToastRunnable.
     */
    public boolean showErrorToast = true;

    /**
     * Called on every deliver and deliverObject before the tag check, so it runs even when the
     * result is dropped; callListener does not check it for null.
     */
    public ResponseListener listener;

    public Type responseType;

    /**
     * When empty, results are always posted; otherwise delivery depends on
     * ActivityStack.hasActivity(requestTag).
     */
    public String requestTag;

    public interface ResponseListener {
        void onResult(ResponseBean responseBean);
    }

    public HttpCallback(String requestTag, ResponseCallback callback, Type responseType, ResponseListener listener, boolean showErrorToast) {
        this.callback = callback;
        this.responseType = responseType;
        this.listener = listener;
        this.showErrorToast = showErrorToast;
        this.requestTag = requestTag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A cancelled call is reported with 10006 and no toast. Any other IO failure shows the
        // no-network message, uses code 10003 and stores the exception text as the server code.
        if (call.isCanceled()) {
            this.response.setErrorCode(10006);
            this.response.setErrorDesc("用户主动取消接口请求");
            this.response.setServerErrorCode("cancel");
        } else {
            if (showErrorToast) {
                ToastUtil.show(ErrorMessages.noNetworkMessage);
            }
            this.response.setErrorCode(10003);
            this.response.setErrorDesc(ErrorMessages.noNetworkMessage);
            this.response.setServerErrorCode(e.toString());
        }
        deliver(this.response);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        response.headers();
        String result = "";
        String contentType = null;

        // The HTTP status is stored as text first, for example "404", so it is kept whatever
        // branch follows.
        this.response.setServerErrorCode("" + response.code());

        if (response.isSuccessful()) {
            // The body can be read only once, so every later branch works on this trimmed string.
            result = response.body().string();
            if (!TextUtils.isEmpty(result)) {
                result = result.trim();
            }

            String url = call.request().url().toString();

            // An empty 2xx body counts as success and delivers a null object. A body starting with
            // an HTML or script tag gets the no-network code and message and is delivered as an
            // error.
            if (TextUtils.isEmpty(result)) {
                //如果返回的数据为空则标记为成功
                this.response.setErrorCode(10000);
                this.response.setErrorDesc(ErrorMessages.requestOkMessage);
                this.response.setResultJson(result);
                deliverObject(null);
            } else if (isHtml(result)) {
                //HTML返回数据都是错误的
                this.response.setErrorCode(10003);
                this.response.setErrorDesc(ErrorMessages.noNetworkMessage);
                this.response.setResultJson(result);
                deliver(this.response);
            } else {
                // Code 10000 is set before dispatchBody, so an envelope without its own error code
                // stays a success and the cache listener will write it.
                this.response.setErrorCode(10000);
                this.response.setErrorDesc(ErrorMessages.requestOkMessage);
                try {
                    // resultJson holds the body re-serialised by JSONTokener; if tokenising
                    // throws, the error is logged and resultJson keeps its earlier value.
                    this.response.setResultJson(new JSONTokener(result).nextValue().toString());
                } catch (JSONException e) {
                    Logger.error(e);
                }
                dispatchBody(contentType, result, url);
            }
        } else {
            // A 401 status is handled without reading the body; ErrorToastRunnable below toasts
            // the fixed "请登录" text when showErrorToast is set.
            if (response.code() == 401) {
                this.response.setErrorCode(401);
                this.response.setErrorDesc("请登录");
                notifyLoginExpired();
            } else {
                if (response.body() != null) {
                    result = response.body().string();
                }
                if (TextUtils.isEmpty(result)) {
                    // If the error body is empty, the HTTP reason phrase, for example "Not Found",
                    // becomes the text passed to parseError.
                    result = response.message();
                }
                String errorDesc = parseError(result, response);
                // The HTTP status becomes the error code, for example 500, so saveCache, which
                // needs 10000, does not store it.
                this.response.setErrorCode(response.code());
                this.response.setErrorDesc(errorDesc);
            }
            // The toast is posted before deliver, so it is queued on the main handler ahead of the
            // callback's onResponse and is still shown when deliver drops the result.
            AppGlobals.getMainHandler().post(new ErrorToastRunnable(this));
            deliver(this.response);
        }
    }

    /**
     * Case-sensitive prefix test on the string as given: "<html>" and "<!DOCTYPE HTML" match, but
     * "<Html>" or a body with leading spaces does not.
     */
    public final boolean isHtml(String result) {
        return result.startsWith("<html") || result.startsWith("<HTML") || result.startsWith("<!DOCTYPE html") || result.startsWith("<!DOCTYPE HTML") || result.startsWith("<script") || result.startsWith("<SCRIPT");
    }

    /**
     * Handles a JSON object body, and "Code" takes precedence over "code". Upper-case 200 parses
     * only "Result", while lower-case 200 parses the whole body. Objects with neither field are
     * parsed whole. An error code's description is its "ErrorDesc" or "msg", empty when missing.
     * Any JSONException, such as a 200 "Code" without "Result", is delivered as a server error.
     */
    public final Object parseRestful(String result, Type responseType, String url) {
        Object parsed = null;

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("Code")) {  //如果有Code字段，走代码字段处理

                int code = (int) jsonObject.get("Code");
                if (code == 200) {
                    String resultData = jsonObject.get("Result").toString();

                    parsed = parseJson(resultData, responseType, url);
                    // resultData is set before deliverObject because the listener called inside it
                    // saves resultData to the cache. The error code is still 10000 from
                    // onResponse.
                    this.response.setResultData(resultData);
                    deliverObject(parsed);
                } else if (code == 401) {
                    // A 401 in the body is handled like an HTTP 401: the listeners are notified,
                    // the fixed text is set, a toast is posted and the bean is delivered.
                    notifyLoginExpired();
                    this.response.setErrorCode(401);
                    this.response.setErrorDesc("请登录");
                    AppGlobals.getMainHandler().post(new ErrorToastRunnable(this));
                    deliver(this.response);
                } else {
                    // Other codes are toasted at once here rather than through ErrorToastRunnable,
                    // and they become the bean's error code, so the cache listener skips them.
                    if (!TextUtils.isEmpty(jsonObject.optString("ErrorDesc")) && showErrorToast) {
                        ToastUtil.show(jsonObject.optString("ErrorDesc"));
                    }

                    this.response.setErrorDesc(jsonObject.optString("ErrorDesc"));
                    this.response.setResultData(result);
                    this.response.setErrorCode(code);
                    deliver(this.response);
                }
            } else if (jsonObject.has("code")) {
                int code = (int) jsonObject.get("code");
                if (code == 200) {
                    parsed = parseJson(result, responseType, url);

                    this.response.setResultData(jsonObject.toString());

                    // On a lowercase 200, a non-empty "msg" is still toasted and stored as
                    // errorDesc, while the error code stays 10000.
                    if (jsonObject.has("msg") && !TextUtils.isEmpty(jsonObject.getString("msg"))) {
                        if (showErrorToast) {
                            ToastUtil.show(jsonObject.getString("msg"));
                        }
                        this.response.setErrorDesc(jsonObject.getString("msg"));
                    }

                    deliverObject(parsed);
                } else if (code == 401) {    //未登录
                    notifyLoginExpired();

                    this.response.setErrorCode(401);
                    this.response.setErrorDesc("请登录");
                    AppGlobals.getMainHandler().post(new ErrorToastRunnable(this));
                    deliver(this.response);
                } else {
                    this.response.setErrorDesc(jsonObject.optString("msg"));
                    if (jsonObject.has("msg") && !TextUtils.isEmpty(jsonObject.getString("msg"))) {
                        if (showErrorToast) {
                            ToastUtil.show(jsonObject.getString("msg"));
                        }
                    }
                    this.response.setResultData(result);
                    this.response.setErrorCode(code);
                    deliver(this.response);
                }
            } else {
                parsed = parseJson(jsonObject.toString(), responseType, url);
                this.response.setResultData(jsonObject.toString());
                deliverObject(parsed);
            }
        } catch (JSONException e) {
            Logger.error(e);
            Logger.log("dealRestfulData : " + e.toString() + "\n" + url);
            this.response.setErrorCode(10003);
            this.response.setErrorDesc(ErrorMessages.serverErrorMessage);
            deliver(this.response);
        }

        // Returns null on every error path; on success the same object has already been passed to
        // deliverObject.
        return parsed;
    }

    /**
     * Branches on the first character: "{" goes to parseRestful, and "[" is parsed whole. Any
     * other text is returned raw for String types or parsed otherwise. contentType is not used.
     */
    public final void dispatchBody(String contentType, String result, String url) {
        Object parsed = null;
        if (result.startsWith("{")) {                              //如果初是{走正常处理
            parsed = parseRestful(result, responseType, url);
        } else if (result.startsWith("[")) {                       //如果初是[走最外层数组处理
            parsed = parseJson(result, responseType, url);
            this.response.setResultData(result);
            deliverObject(parsed);
        } else {

            if (responseType == String.class) {                      //数据处理-传入的是String直接返回数据

                parsed = result;
                this.response.setResultData(result);
                deliverObject(parsed);
            } else {
                parsed = parseJson(result, responseType, url);

                this.response.setResultData(result);
                deliverObject(parsed);
            }
        }
    }

    /**
     * Derives the error text for a non-2xx body and records resultJson for it. Empty input is
     * returned as is, and HTML gives the server-error message. For a JSON object, "ErrorDesc"
     * takes precedence over "msg", so {"msg":"bad"} yields "bad", while "Bad Gateway" comes back
     * unchanged. The key test is a plain substring check, so non-JSON text that contains "msg"
     * fails parsing, is logged, and is returned raw.
     */
    public final String parseError(String result, Response response) {
        String errorMsg = result;

        if (TextUtils.isEmpty(result)) {
            this.response.setResultJson(result);
            return result;
        } else if (isHtml(result)) {
            this.response.setResultJson(result);
            return ErrorMessages.serverErrorMessage;
        }

        try {
            this.response.setResultJson(new JSONTokener(result).nextValue().toString());
        } catch (JSONException e) {
            Logger.error(e);
        }
        if (result.contains("ErrorDesc") || result.contains("msg")) {
            try {
                JSONObject jsonObject = new JSONObject(result);

                if (jsonObject.has("ErrorDesc")) {
                    errorMsg = jsonObject.getString("ErrorDesc");
                } else if (jsonObject.has("msg")) {
                    errorMsg = jsonObject.getString("msg");
                }
            } catch (JSONException e) {
                Logger.error(e);
                e.printStackTrace();
                Logger.log("dealErrorData: " + e.toString());
            }
        } else {
            errorMsg = result;
        }

        return errorMsg;
    }

    /**
     * Reads the global listener list now and calls those listeners later on the main thread
     * through LoginExpiredRunnable.
     */
    public final void notifyLoginExpired() {
        List listeners = AppGlobals.getListeners();
        AppGlobals.getMainHandler().post(new LoginExpiredRunnable(this, listeners));
    }

    /**
     * Every parsing path goes through here; the url is passed to GsonUtils along with the json and
     * type.
     */
    public final Object parseJson(String json, Type type, String url) {
        return GsonUtils.fromJson(json, type, url);
    }

    /**
     * Error path. The listener runs first. The bean is then posted, unless requestTag is non-empty
     * and no activity with that tag is on the stack. In that case callback is nulled, so runnables
     * posted earlier skip it as well.
     */
    public final void deliver(ResponseBean responseBean) {
        callListener();
        if (!TextUtils.isEmpty(requestTag) && !ActivityStack.getInstance().hasActivity(requestTag)) {
            callback = null;
            Logger.log("responseInterface = null requestTag: " + requestTag);
            return;
        }
        AppGlobals.getMainHandler().post(new ResultCallbackRunnable(this, responseBean));
    }

    public final void deliverObject(Object object) {
        callListener();
        // Success path with the same check and one exception: a tag equal to the application
        // context's toString still gets delivery.
        if (!TextUtils.isEmpty(requestTag) && !ActivityStack.getInstance().hasActivity(requestTag) && !requestTag.equals(AppGlobals.getAppContext().toString())) {
            callback = null;
            Logger.log("responseInterface = null requestTag: " + requestTag);
            return;
        }
        AppGlobals.getMainHandler().post(new ObjectCallbackRunnable(this, object));
    }

    public final void callListener() {
        listener.onResult(this.response);
    }

    /**
     * Static accessors used by the posted runnables. getCallback reads the field when a runnable
     * runs, so it sees a null set by a later drop.
     */
    public static ResponseCallback getCallback(HttpCallback owner) {
        return owner.callback;
    }

    public static boolean isShowError(HttpCallback owner) {
        return owner.showErrorToast;
    }

    public static ResponseBean getResponse(HttpCallback owner) {
        return owner.response;
    }
}
