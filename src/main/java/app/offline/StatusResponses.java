/*
 * Completes a bridge callback with a bare status envelope: code 0 and msg success, or code 1 and
 * msg failed. Neither envelope has a data field.
 */
package app.offline;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class StatusResponses {

    /**
     * 返回响应
     *
     * @param callback 回调
     */
    public static void sendSuccess(CompletionHandler<Object> callback) {
        JSONObject result = new JSONObject();
        // The JSONException branch only prints the trace, and the callback is still completed with
        // whatever was put.
        try {
            result.put("code", 0);
            result.put("msg", "success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.complete(result);
    }

    public static void sendFailure(CompletionHandler<Object> callback) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", 1);
            result.put("msg", "failed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.complete(result);
    }
}
