package app.ui.callbacks;

import app.permission.PermissionRequest;
import app.ads3.AdCallbacks;
import cn.ixsatro.kaixinzhaohuan.ui.activity.WelcomeActivity;
import app.util.Logger;

/**
 *
 * 权限检测回调
 */

public class WelcomePermissionCallback implements PermissionRequest.PermissionCallback {
    public final WelcomeActivity activity;

    public WelcomePermissionCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * All three outcomes end in the channel-info step, so startup continues without the permission.
     * Only a grant initializes the ad callbacks first.
     */
    @Override public void onDenied(Object host, int requestCode) {
        Logger.error("permissionCheck doExecuteFailAsNeverAskAgain");
        WelcomeActivity.invokeRequestChannelInfo(this.activity);
    }

    @Override public void onNeverAskAgain(Object host, int requestCode) {
        Logger.error("permissionCheck doExecuteFail");
        WelcomeActivity.invokeRequestChannelInfo(this.activity);
    }

    @Override public void onGranted(Object host, int requestCode) {
        Logger.error("permissionCheck doExecuteSuccess");
        // Initialization runs before the channel-info step is invoked.
        AdCallbacks.initSdk(WelcomeActivity.getHostActivity(this.activity));
        WelcomeActivity.invokeRequestChannelInfo(this.activity);
    }
}
