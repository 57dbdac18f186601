/*
 * A dialog callback bound to a test activity that overrides nothing, so each dialog event gets the
 * base DialogCallback behaviour.
 */
package app.ui.callbacks;

import app.ui.dialog2.BaseDialog;
import cn.ixsatro.kaixinzhaohuan.ui.activity.TestActivity;

public class TestActivityCallback extends BaseDialog.DialogCallback {
    public final TestActivity activity;

    public TestActivityCallback(TestActivity activity) {
        this.activity = activity;
    }
}
