/*
 * Holds everything needed to start a QQ image share once the request reports back through
 * onFailure, while onResponse does nothing. The two string parts are combined into a key, the key
 * is decrypted through AppPrefs with the activity's host activity, and the result goes to
 * QqShareHelper along with a CardPackageQqListener built around this object. asking and
 * sendRecordId are not read here. They stay on this object, which is what the
 * CardPackageQqListener receives.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;

import com.custom.http.ResponseBean;

import app.common.AppPrefs;
import app.common.QqShareHelper;
import app.net.ResponseCallback;
import app.core.helper.ClipboardUtils;

public class CardPackageQqShareCallback implements ResponseCallback {

    public final CardPackageActivity activity;
    public final boolean asking;
    public final String sendRecordId;
    public final String firstPart;
    public final String secondPart;

    /**
     * The parameter order differs from the field order: both string parts come before asking and
     * sendRecordId, so callers must pass them positionally in that order.
     */
    public CardPackageQqShareCallback(CardPackageActivity activity,
                                     String firstPart, String secondPart, boolean asking, String sendRecordId) {
        this.activity = activity;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.asking = asking;
        this.sendRecordId = sendRecordId;
    }

    /**
     * Left empty, so only the onFailure path ever starts a share.
     */
    @Override
    public void onResponse(ResponseBean responseBean) {
    }

    @Override
    public void onFailure(Object respObject) {
        // The key is the MD5 hex of firstPart followed by secondPart; order matters, since
        // swapping the parts gives a different key.
        String code = ClipboardUtils.md5Hex(firstPart + secondPart);
        String url = AppPrefs.decrypt(CardPackageActivity.getHostActivity(activity), code);
        // The decrypted value is passed as the image URL, and the listener receives this callback
        // object.
        QqShareHelper.getInstance().shareImage(CardPackageActivity.getHostActivity(activity), url, new CardPackageQqListener(this));
    }

}
