package app.offline;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class DataResponse {


    public static void sendData(CompletionHandler<Object> callback, JSONObject data) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", 0);
            obj.put("msg", "success");
            obj.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.complete(obj);
    }


}
