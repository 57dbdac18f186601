/*
 * Calls initHomeData on the main activity whenever onFailure fires, without reading the payload.
 * onResponse does nothing.
 */
package app.ui.callbacks;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;
import com.custom.http.ResponseBean;

public class MainDataCallback implements ResponseCallback {
    public final MainActivity activity;

    public MainDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure(Object value) {
        MainActivity.initHomeData(this.activity);
    }

    @Override public void onResponse(ResponseBean response) {

    }
}
