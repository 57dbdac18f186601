package app.offline;

import org.json.JSONException;
import org.json.JSONObject;

import callback.handler.Callback2;

public class StatusResponses {

    /**
     * 返回响应
     *
     * @param callback 回调
     */
    public static void sendSuccess(Callback2<Object> callback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", 0);
            obj.put("msg", "success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onResult(obj);
    }

    public static void sendFailure(Callback2<Object> callback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", 1);
            obj.put("msg", "failed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onResult(obj);
    }
}
