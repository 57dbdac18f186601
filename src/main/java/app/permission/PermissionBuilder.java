/*
 * Collects permission request settings through chained setters and hands them to
 * PermissionRequest. request wraps this builder in a ForwardingCallback, so results pass through
 * the settings-page and toast handling before they reach the callback set here. The static
 * accessors let ForwardingCallback read the stored fields.
 */
package app.permission;

import android.app.Activity;

/**
 * Description: 申请权限
 *
 */
public class PermissionBuilder  {
    public String[] permissions;
    public PermissionRequest.PermissionCallback callback;
    public Object host;
    /**
     * Defaults to true, so the denial handling in ForwardingCallback runs unless a caller turns it
     * off.
     */
    public boolean openSettingsEnabled = true;
    public String message;
    public String rationale;

    public PermissionBuilder(Object host){
        this.host = host;
    }

    public static PermissionBuilder from(Activity activity){
        return new PermissionBuilder(activity);
    }

    //跳转设置页面时传入的提示文字
    public PermissionBuilder setRationale(String rationale){
        this.rationale = rationale;
        return this;
    }


    public PermissionBuilder setPermissions(String... permissions){
        this.permissions = permissions;
        return this;
    }

    //权限被拒绝时Toast提示的文字
    public PermissionBuilder setMessage(String message){
        this.message = message;
        return this;
    }

    // 权限被拒绝后是否打开设置页面或弹出提示
    public PermissionBuilder setOpenSettingsEnabled(boolean openSettingsEnabled){
        this.openSettingsEnabled = openSettingsEnabled;
        return this;
    }


    //权限申请结果的回调
    public PermissionBuilder setCallback(PermissionRequest.PermissionCallback callback){
        this.callback = callback;
        return this;
    }

    //中转PermissionRequest的call
    public void request(){
        // Requires an Activity host: from supplies one, but a builder made through the public
        // constructor with another type throws ClassCastException here.
        PermissionRequest request = PermissionRequest.from((Activity) host );
        // No request code is set here, so PermissionRequest uses its default of 0.
        request.setCallback(new ForwardingCallback(this))
                .setPermissions(permissions)
                .request();
    }

    public static boolean isOpenSettingsEnabled(PermissionBuilder builder) {
        return builder.openSettingsEnabled;
    }
    public static Object getHost(PermissionBuilder builder) {
        return builder.host;
    }
    public static PermissionRequest.PermissionCallback getCallback(PermissionBuilder builder) {
        return builder.callback;
    }
    public static String getRationale(PermissionBuilder builder) {
        return builder.rationale;
    }
    public static String getMessage(PermissionBuilder builder) {
        return builder.message;
    }

}
