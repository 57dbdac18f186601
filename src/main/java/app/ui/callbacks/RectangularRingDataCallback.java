package app.ui.callbacks;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;
import com.custom.http.ResponseBean;

public class RectangularRingDataCallback implements ResponseCallback {
    public final RectangularRingDiceActivity activity;

    public RectangularRingDataCallback(RectangularRingDiceActivity activity) {
        this.activity = activity;
    }

    /**
     * Requests an ad for the host activity, and value is ignored. onResponse does nothing.
     */
    @Override public void onFailure(Object value) {
        RectangularRingDiceActivity.reportAdvertTaskFor(this.activity,RectangularRingDiceActivity.getHostActivity(this.activity));
    }

    @Override public void onResponse(ResponseBean response) {

    }
}
