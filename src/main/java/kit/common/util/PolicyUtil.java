/*
 * Shows the consent dialog for one policy version once, then remembers consent. The stored key
 * joins a fixed prefix and the version, so a new version string asks again. PolicyListener handles
 * the two buttons: agreeing writes the flag and reports, declining reports and exits the app. An
 * already agreed version returns at once through the same callback slot as a fresh agreement, so
 * callers get one path for "may continue".
 */
package kit.common.util;

import android.app.Activity;
import android.text.Html;

import com.custom.http.ResponseBean;

import app.core2.util.AppExit;
import app.net.ResponseCallback;
import app.ui.dialog.MessageDialog;
import app.ui.dialog2.BaseDialog;
import common.util.TextMovementMethod;
import core.util.SpHelper;

/**
 * Consent to the user agreement and privacy policy, asked once per policy version. Agreeing is
 * stored and reported in the callback's data slot (onFailure); declining is reported in its
 * error slot (onResponse) and the app closes.
 */
public final class PolicyUtil {

    public static void showPolicy(Activity activity, String version, String privacyUrl, String agreementUrl,
                                  ResponseCallback callback) {
        // Example: version "1.2" gives the key policyAgreedVersion_1.2. Agreeing to an older
        // version does not cover this one.
        String key = "policyAgreedVersion_" + version;
        // getBoolean's default is false, so a key that was never stored shows the dialog.
        if (SpHelper.getBoolean(activity, key)) {
            if (callback != null) {
                // The same call onConfirm makes, so the caller cannot tell an earlier agreement
                // from a new one.
                callback.onFailure(version);
            }
            return;
        }
        // Html.fromHtml turns the two anchors into clickable link spans that point at the
        // agreement and privacy URLs.
        String text = "欢迎使用" + AppExit.getAppName(activity) + "！请您仔细阅读<a href=\"" + agreementUrl
                + "\">《用户协议》</a>和<a href=\"" + privacyUrl + "\">《隐私政策》</a>，同意后即可开始使用。";
        MessageDialog dialog = MessageDialog.Builder.newBuilder()
                .setTitleText("用户协议和隐私政策")
                .setContentText(Html.fromHtml(text))
                .setExitMode(true)
                .setConfirmText("同意")
                .setCancelText("不同意")
                .setListener(new PolicyListener(activity, key, version, callback))
                .show(activity);
        // Set after show so that dialog.content is the shown dialog's message view; without the
        // movement method, the link spans would not react to taps.
        dialog.content.setMovementMethod(new TextMovementMethod(activity));
    }

    /**
     * Keeps what the two buttons need: the activity to store with and to exit, the per-version
     * key, the version to report, and the caller's callback, which may be null.
     */
    public static final class PolicyListener extends BaseDialog.DialogCallback {
        public final Activity activity;
        public final String key;
        public final String version;
        public final ResponseCallback callback;

        public PolicyListener(Activity activity, String key, String version, ResponseCallback callback) {
            this.activity = activity;
            this.key = key;
            this.version = version;
            this.callback = callback;
        }

        /**
         * Declined.
         */
        @Override
        public void onCancel() {
            if (callback != null) {
                // The decline is sent as a ResponseBean that carries only an error description.
                ResponseBean bean = new ResponseBean();
                bean.setErrorDesc("未同意用户协议和隐私政策");
                callback.onResponse(bean);
            }
            // Runs after the callback, so the caller hears of the decline before the app closes;
            // it runs even when there is no callback.
            AppExit.exit(activity);
        }

        /**
         * Agreed.
         */
        @Override
        public void onConfirm() {
            // The flag is written before the callback runs, so code in the callback that calls
            // showPolicy again returns at once.
            SpHelper.putBoolean(activity, key, true);
            if (callback != null) {
                callback.onFailure(version);
            }
        }
    }
}
