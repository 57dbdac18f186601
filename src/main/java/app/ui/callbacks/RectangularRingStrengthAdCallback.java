/*
 * ResponseCallback for the strength video of RectangularRingDiceActivity: it holds one activity
 * and, on the onFailure path, passes that activity and its host activity, read through a static
 * accessor, to reportAdvertTaskFor.
 */
package app.ui.callbacks;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;
import com.custom.http.ResponseBean;

public class RectangularRingStrengthAdCallback implements ResponseCallback {
    public final RectangularRingDiceActivity activity;

    public RectangularRingStrengthAdCallback(RectangularRingDiceActivity activity) {
        this.activity = activity;
    }

    /**
     * Once the strength video closes, sends the "advert" task request for the host activity;
     * value is ignored. onResponse does nothing.
     */
    @Override public void onFailure(Object value) {
        RectangularRingDiceActivity.reportAdvertTaskFor(this.activity,RectangularRingDiceActivity.getHostActivity(this.activity));
    }

    @Override public void onResponse(ResponseBean response) {

    }
}
