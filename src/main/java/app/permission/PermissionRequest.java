/*
 * Checks which permissions are still missing, asks the system for them through an Activity or
 * Fragment host, and routes the outcome to one PermissionCallback. The callback is a static field
 * shared by all instances: setCallback replaces it, and each notify method calls it once and then
 * clears it. requestPermissions reports a grant at once when nothing is missing or the device
 * predates Marshmallow. Otherwise the result arrives only when handleRequestResult is called with
 * the system's grant results.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 请求权限
 *
 */
public class PermissionRequest {

    /**
     * The host is an Activity or an androidx Fragment. Any other type makes requestPermissions
     * throw once a permission is missing.
     */
    public Object host;

    public String[] permissions;
    /**
     * Never assigned in this class, so it stays 0 unless a caller sets the field.
     */
    public int requestCode;
    /**
     * Because the field is static, only one request can be pending: a second setCallback before
     * the first result arrives overwrites the earlier callback.
     */
    public static PermissionCallback callback;

    public PermissionRequest(Object host) {
        this.host = host;
    }

    public static PermissionRequest from(Activity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest setCallback(PermissionCallback callback) {
        PermissionRequest.callback = callback;
        return this;
    }

    public PermissionRequest setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public static void notifyGranted(Object host, int requestCode) {
        if (callback != null) {
            callback.onGranted(host, requestCode);
            // Clearing after the call means a repeated or late result finds no callback and is
            // dropped.
            callback = null;
        }
    }

    public static void notifyDenied(Object host, int requestCode) {
        if (callback != null) {
            callback.onDenied(host, requestCode);
            callback = null;
        }
    }

    public static void notifyNeverAskAgain(Object host, int requestCode) {
        if (callback != null) {
            callback.onNeverAskAgain(host, requestCode);
            callback = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissions(Object host, int requestCode,
                                          String[] permissions) {
        // 如果系统版本低于6.0，则直接视为已授权
        if (!PermissionUtils.isMarshmallowOrLater()) {
            notifyGranted(host, requestCode);
            return;
        }
        //  判断哪些权限没有被授权
        List<String> deniedPermissions =
                PermissionUtils.getDeniedPermissions(PermissionUtils.getActivity(host), permissions);
        if (deniedPermissions.isEmpty()) {
            //没有权限被拒绝
            notifyGranted(host, requestCode);
        } else {
            // Only still-missing permissions go to the system; for example, with camera granted
            // and location missing, the dialog asks for location alone.
            if (host instanceof Activity) {
                // 去请求权限
                ((Activity) host).requestPermissions(deniedPermissions.toArray(
                        new String[deniedPermissions.size()]), requestCode);
            } else if (host instanceof Fragment) {
                ((Fragment) host).requestPermissions(deniedPermissions.toArray(
                        new String[deniedPermissions.size()]), requestCode);
            } else {
                throw new IllegalArgumentException(host.getClass().getName() + " is not supported");
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void request() {
        // Uses the stored host, permissions and requestCode, so setPermissions must be called
        // first.
        requestPermissions(host, requestCode, permissions);
    }


    public static void handleRequestResult(Activity activity, int requestCode,
                                           String[] permissions, int[] grantResults) {
        // The cast to Object selects the general overload instead of recursing into this one.
        handleRequestResult((Object) activity, requestCode, permissions, grantResults);
    }

    public static void handleRequestResult(Object host, int requestCode,
                                           String[] permissions, int[] grantResults) {
        // 遍历集合，判断权限的请求结果、判断权限是否拒绝、判断权限是否永久拒绝
        List<String> deniedPermissions = new ArrayList<>();
        // Assumes permissions and grantResults line up index for index; [camera, location] with
        // [GRANTED, DENIED] yields the denied list [location].
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        // No results at all means the request was cancelled, which grants nothing.
        if (deniedPermissions.size() > 0 || grantResults.length == 0) {
            // 失败回调 根据是否永久拒绝分别调用到不同的回调中
            if (PermissionUtils.hasPermanentlyDenied(PermissionUtils.getActivity(host), deniedPermissions)) {
                notifyDenied(host, requestCode);
            } else {
                notifyNeverAskAgain(host, requestCode);
            }
        } else {
            //成功回调
            notifyGranted(host, requestCode);
        }
    }


    /**
     * At most one of these three methods is called per request, since each notify method clears
     * the callback after calling it.
     */
    public interface PermissionCallback {

        void onGranted(Object host, int requestCode);

        void onDenied(Object host, int requestCode);

        void onNeverAskAgain(Object host, int requestCode);
    }

}
