// Stand-in for China Telecom's account SDK (cn.com.chinatelecom.account.api), the carrier side of
// the one-key phone login. No carrier behind it: a login answers at once with a fresh token, which
// the app's own server (here the API stand-in) trades for the phone number.
package cn.com.chinatelecom.account.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class CtAuth {
    /** The application context given to init; c.f_2 flushes its log with it. */
    public static Context mContext;
    private static final CtAuth INSTANCE = new CtAuth();

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    /**
     * appId and appSecret are ignored here; the real SDK uses them to identify the app when it
     * asks the carrier for a token.
     */
    public void init(Context context, String appId, String appSecret) {
        mContext = context.getApplicationContext();
    }

    /** Answers on the main thread with {"result":0,"msg":"success","token":…}. */
    public void requestLogin(ResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("result", 0).put("msg", "success")
                        .put("token", UUID.randomUUID().toString().replace("-", ""));
            } catch (JSONException ignored) {
            }
            listener.onResult(result.toString());
        });
    }

    public interface ResultListener {
        void onResult(String result);
    }
}
