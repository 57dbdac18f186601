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
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", 0);
            obj.put("msg", "success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.complete(obj);
    }

    public static void sendFailure(CompletionHandler<Object> callback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", 1);
            obj.put("msg", "failed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.complete(obj);
    }
}
