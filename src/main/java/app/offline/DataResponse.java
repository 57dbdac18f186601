/*
 * Wraps a JSON payload in a success envelope with code 0, msg success and the payload under data,
 * then completes the bridge callback with it.
 */
package app.offline;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class DataResponse {


    public static void sendData(CompletionHandler<Object> callback, JSONObject data) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", 0);
            result.put("msg", "success");
            result.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.complete(result);
    }


}
