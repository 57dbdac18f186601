/*
 * Sits between PermissionRequest and the callback set on a PermissionBuilder. Each result first
 * triggers the builder's follow-up action when openSettingsEnabled is true, then goes to the
 * builder's callback if one is set. Builder state is read only through the builder's static
 * accessors.
 */
package app.permission;

import android.app.Activity;

import app.core2.util.ToastUtil;
import app.core2.SettingsNavigator;

/**
 * Description: 转发权限结果回调
 *
 * Applies the builder's settings to each result, then forwards it to the builder's callback,
 * which may be null.
 */
public class ForwardingCallback implements PermissionRequest.PermissionCallback {

    public final PermissionBuilder builder;

    public ForwardingCallback(PermissionBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onGranted(Object host, int requestCode) {
        if (PermissionBuilder.getCallback(builder) != null) {
            PermissionBuilder.getCallback(builder).onGranted(host, requestCode);
        }
    }

    @Override
    public void onDenied(Object host, int requestCode) {
        if (PermissionBuilder.isOpenSettingsEnabled(builder)) {
            // A denial opens the app settings page with the rationale text; the host is cast to
            // Activity, which the builder's from method supplies.
            SettingsNavigator.openAppSettings((Activity) PermissionBuilder.getHost(builder), PermissionBuilder.getRationale(builder));
        }
        if (PermissionBuilder.getCallback(builder) != null) {
            PermissionBuilder.getCallback(builder).onDenied(host, requestCode);
        }
    }

    @Override
    public void onNeverAskAgain(Object host, int requestCode) {
        if (PermissionBuilder.isOpenSettingsEnabled(builder)) {
            // The never-ask-again case shows the builder's message as a toast rather than opening
            // settings.
            ToastUtil.show(PermissionBuilder.getMessage(builder));
        }
        if (PermissionBuilder.getCallback(builder) != null) {
            PermissionBuilder.getCallback(builder).onNeverAskAgain(host, requestCode);
        }
    }

}
