/*
 * Receives share results from the Tencent SDK for the test activity. Completion clears the share
 * helper's listener, an error is only logged with its message and detail, and cancel is ignored.
 */
package app.ui.callbacks;

import app.common.QqShareHelper;
import cn.ixsatro.kaixinzhaohuan.ui.activity.TestActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import app.util.Logger;

public class TestShareUiListener implements IUiListener {
    public final TestActivity activity;

    public TestShareUiListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override public void onComplete(Object response) {
        // Only completion clears the listener; after an error or a cancel the helper keeps this
        // one.
        QqShareHelper.getInstance().clearListener();
    }

    @Override public void onError(UiError uiError) {
        Logger.log("uiError: "+uiError.errorMessage+","+uiError.errorDetail);
    }

    @Override public void onCancel() {

    }
}
