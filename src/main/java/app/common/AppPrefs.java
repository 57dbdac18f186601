/*
 * Static getters and setters over SpHelper keys. Each pair must use the same key string, and some
 * keys look odd, such as "isLogined" and "LeaveAppTimeKey—" with its trailing dash. Encrypted
 * values go through CryptoHelper and not through SpHelper. The version and guide-tab methods take
 * no Context and use the app context from AppGlobals.
 */
package app.common;

import android.content.Context;

import app.core.AppGlobals;
import app.core.date.DateUtils;
import core.util.SpHelper;
import crypto.CryptoHelper;

public class AppPrefs {
    // ================== 用户登录相关 ==================
    public static void saveEncrypted(Context context, String key, String value) {
        // The context argument is not passed on; CryptoHelper decides where the value is stored.
        CryptoHelper.store(key, value);
    }

    public static String decrypt(Context context, String value) {
        // Reads back through CryptoHelper using the given value as the lookup argument.
        return CryptoHelper.read(value);
    }

    public static void setLoggedIn(Context context, boolean isLoggedIn) {
        SpHelper.putBoolean(context, "isLogined", isLoggedIn);
    }

    public static boolean isLoggedIn(Context context) {
        return SpHelper.getBoolean(context, "isLogined");
    }

    public static void setAccountCode(Context context, String accountCode) {
        SpHelper.putString(context, "AccountCode", accountCode);
    }

    public static String getAccountCode(Context context) {
        return SpHelper.getString(context, "AccountCode");
    }

    public static String getPhoneNum(Context context) {
        return SpHelper.getString(context, "phoneNum");
    }

    // ================== 应用状态相关 ==================
    public static void setLeaveAppTime(Context context, long leaveAppTime) {
        // The key ends in a dash character; the getter must use the same key, or it reads a
        // different entry.
        SpHelper.putLong(context, "LeaveAppTimeKey—", leaveAppTime);
    }

    public static long getLeaveAppTime(Context context) {
        return SpHelper.getLong(context, "LeaveAppTimeKey—");
    }

    /**
     * Stores false under a key built from today, the site type and the site id. A key from an
     * earlier day never matches, so the suppression lasts only for the current day.
     */
    public static void setNeedShowDialogToday(Context context, int siteType, String siteId) {
        String today = DateUtils.getToday();
        // With site type 2 and site id "7", the key is "isTodayNeedShowDialog2_" + today +
        // "_2_7". The setter and the getter must build the same format.
        String key = String.format("isTodayNeedShowDialog2_%s_%s_%s", today, siteType, siteId);
        SpHelper.putBoolean(context, key, false);
    }

    /**
     * Builds the same key as setNeedShowDialogToday but reads it with SpHelper.getFlag rather than
     * getBoolean, so the result for a key never written depends on getFlag.
     */
    public static boolean isNeedShowDialogToday(Context context, int siteType, String siteId) {
        String today = DateUtils.getToday();
        String key = String.format("isTodayNeedShowDialog2_%s_%s_%s", today, siteType, siteId);
        return SpHelper.getFlag(context, key);
    }

    // ================== 设备信息相关 ==================
    public static void setDeviceToken(Context context, String deviceToken) {
        SpHelper.putString(context, "DeviceToken", deviceToken);
    }

    public static String getDeviceToken(Context context) {
        return SpHelper.getString(context, "DeviceToken");
    }

    public static void setOaidSupported(Context context, boolean isSupported) {
        // The key includes the package name, so each package keeps its own flag; the getter must
        // add the same suffix.
        SpHelper.putBoolean(context, "isSupportedOaid_Key_" + context.getPackageName(), isSupported);
    }

    public static boolean isOaidSupported(Context context) {
        return SpHelper.getBoolean(context, "isSupportedOaid_Key_" + context.getPackageName());
    }

    public static void setOaid(Context context, String oaid) {
        SpHelper.putString(context, "OAID_Key_" + context.getPackageName(), oaid);
    }

    public static String getOaid(Context context) {
        return SpHelper.getString(context, "OAID_Key_" + context.getPackageName());
    }

    // ================== 版本信息 ==================
    public static void setLastVersionTime(long time) {
        // Uses the app context from AppGlobals, so it can be called without a Context.
        SpHelper.putLong(AppGlobals.getAppContext(), "LastVersionTimeKey", time);
    }

    public static long getLastVersionTime() {
        return SpHelper.getLong(AppGlobals.getAppContext(), "LastVersionTimeKey");
    }

    // ================== 功能提示相关 ==================
    public static void setGuideTabShown(boolean isShown) {
        SpHelper.putBoolean(AppGlobals.getAppContext(), "GuideTabKey", isShown);
    }

    public static boolean isGuideTabShown() {
        return SpHelper.getBoolean(AppGlobals.getAppContext(), "GuideTabKey");
    }
}
