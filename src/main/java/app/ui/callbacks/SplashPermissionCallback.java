/*
 * Handles the result of the splash screen's permission request. Every outcome logs a line and then
 * calls onPermissionGrantedFor, so denial, never-ask-again and grant all let the splash flow
 * continue the same way.
 */
package app.ui.callbacks;

import cn.ixsatro.kaixinzhaohuan.ui.activity.SplashAdActivity;

import app.util.Logger;

import app.permission.PermissionRequest;

public class SplashPermissionCallback implements PermissionRequest.PermissionCallback {

    public final SplashAdActivity activity;

    public SplashPermissionCallback(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(Object host, int requestCode) {
        Logger.log("permissionCheck doExecuteFailAsNeverAskAgain");
        // Denial does not stop the splash flow; it proceeds exactly as if the permission had been
        // granted.
        SplashAdActivity.onPermissionGrantedFor(activity);
    }

    @Override
    public void onNeverAskAgain(Object host, int requestCode) {
        Logger.log("permissionCheck doExecuteFail");
        SplashAdActivity.onPermissionGrantedFor(activity);
    }

    @Override
    public void onGranted(Object host, int requestCode) {
        Logger.log("permissionCheck doExecuteSuccess");
        SplashAdActivity.onPermissionGrantedFor(activity);
    }
}
