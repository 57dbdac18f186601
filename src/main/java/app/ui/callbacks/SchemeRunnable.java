/*
 * Forwards a deep link to the event poster once the scheme activity runs it. Only the two card
 * actions post the full URI string; any other action does nothing.
 */
package app.ui.callbacks;

import android.net.Uri;

import app.common.EventPoster;
import cn.ixsatro.kaixinzhaohuan.ui.activity.SchemeActivity;

public class SchemeRunnable implements Runnable {
    public final SchemeActivity activity;
    public final String action;
    public final Uri uri;

    public SchemeRunnable(SchemeActivity activity, String action, Uri uri) {
        this.activity = activity;
        this.action = action;
        this.uri = uri;
    }

    @Override public void run() {

        // A switch on a null string throws NullPointerException, so action must be non-null.
        switch (this.action) {
            case "app.cards.ask4card":
            case "app.cards.give2card":
                // uri must be non-null for these two actions, or toString throws.
                EventPoster.postScheme(this.uri.toString());
                break;
            default:
                break;
        }
    }
}
