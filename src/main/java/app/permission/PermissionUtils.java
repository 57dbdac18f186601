/*
 * Static helpers for PermissionRequest: a version check, lookups of which permissions are still
 * missing or permanently refused, and resolving a host to its Activity.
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
 * Description: 工具类
 *
 */
public final class PermissionUtils {

    /**
     * 判断版本是属于 （API level 23） 6.0
     */
    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 判断当前版本是否有没有被授权的权限集合
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static List<String> getDeniedPermissions(Activity activity, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        // An empty permission list yields an empty result, which PermissionRequest treats as all
        // granted.
        for (String permission : permissions) {
            //判断当前版本哪些权限没有被授权
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    //判断是否有某个集合中的权限被永久拒绝
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasPermanentlyDenied(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            // Returns true on the first permission that is both still missing and has no rationale
            // to show; the loop stops there.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    && !activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    //获取宿主对应的Activity
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Activity getActivity(Object host) {
        // Handles the androidx Fragment. A host of any other type, other than an Activity, yields
        // null.
        if (host instanceof Fragment) {
            // A Fragment not attached to an Activity yields null here.
            return ((Fragment) host).getActivity();
        }

        if (host instanceof Activity) {
            return (Activity) host;
        }
        return null;
    }
}
