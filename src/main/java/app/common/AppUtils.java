/*
 * Static helpers for app-level actions: logout, update prompts, tab styling, global-info loading,
 * clipboard link handling, policy display, sign-in prompts and a watermarked image download. A
 * download runs downloadImage, then ImageDownloadCallback, then ImageLoadTask on TaskExecutor.
 * That task calls writeStreamToFile and stampWatermark, and BitmapDeliverTask finishes on the main
 * handler. Each file path is recorded in AppPrefs under a hash of URL plus watermark. Results
 * reach callers through ResponseCallback.onFailure, which here carries the bitmap.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.adapter.HeaderViewHolder;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;
import cn.ixsatro.kaixinzhaohuan.util.UrlSchemeUtil;
import cn.ixsatro.quicklibrary.R;

import com.google.android.material.tabs.TabLayout;

import app.core.AppGlobals;
import app.api.request.ApiRequests;
import app.api.request.ApiService;
import app.signin.SignInDialog;
import app.ui.dialog.MessageDialog;
import app.dialog.ProgressHelper;
import app.net.ResponseCallback;
import net.rentarex.RequestBuilder;
import app.core.helper.ClipboardUtils;
import kit.common.image.BitmapUtil;
import common.core.time.ServerTimeManager;
import app.core2.util.ApkDownloader;
import app.core2.util.AppExit;
import app.util.Logger;
import kit.common.util.PolicyUtil;
import app.core2.util.StorageUtils;
import core.util.TimeUtil;
import app.core2.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppUtils {

    public static void saveStreamToFile(Context context, String fileName, String url, InputStream in) {
        writeStreamToFile(context, fileName, url, in);
    }

    /**
     * Returns the channel meta-data value as text, or an empty string when it is absent.
     */
    public static String getUmengChannel(Context context) {
        Object channel = AppExit.getMetaData(context, "UMENG_CHANNEL");

        return channel == null ? "" : channel.toString();
    }

    /**
     * Drops the user through AppDataStore and marks the session logged out in AppPrefs.
     */
    public static void logout(Context context) {
        AppDataStore.getInstance().saveUser(context, null);
        AppPrefs.setLoggedIn(context, false);
        AppPrefs.setAccountCode(context, "");
    }

    public static Bitmap applyWatermark(String path, Bitmap original, String content) {
        return stampWatermark(path, original, content);
    }

    /**
     * Uses the white text colour resource for selected tabs.
     */
    public static void initTabLayout(Context context, TabLayout tabLayout) {
        addTabSelectedListener(context, tabLayout, R.color.text_white);
    }

    /**
     * Shown only when global info has version data not flagged isNoVersion; a forced update
     * switches the dialog to exit mode, and the listener then exits the app on cancel.
     */
    public static void showUpdateDialog(Activity activity) {
        GlobalInfoDto globalInfoDto = AppDataStore.getInstance().getGlobalInfo();
        if (globalInfoDto != null && globalInfoDto.getVersionInfo() != null && !globalInfoDto.getVersionInfo().isNoVersion()) {
            GlobalInfoDto.VersionInfoBean versionInfo = globalInfoDto.getVersionInfo();

            MessageDialog.Builder builder = MessageDialog.Builder.newBuilder();
            builder.setTitleText(AppGlobals.getStringById(cn.ixsatro.kaixinzhaohuan.R.string.dialog_version_title));
            builder.setContentText(versionInfo.getVersionDesc());
            builder.setConfirmText(AppGlobals.getStringById(cn.ixsatro.kaixinzhaohuan.R.string.dialog_version_upgrade));
            builder.setCancelText(AppGlobals.getStringById(cn.ixsatro.kaixinzhaohuan.R.string.text_cancel));
            builder.setExitMode(versionInfo.isNeedForceUpdate());
            builder.setGravity(Gravity.LEFT);
            builder.setListener(new UpdateDialogListener(activity, versionInfo));

            builder.show(activity);
        }
    }

    public static void addTabSelectedListener(Context context, TabLayout tabLayout, @ColorRes int selectedColor) {

        tabLayout.addOnTabSelectedListener(new TabStyleListener(context, selectedColor));
    }

    /**
     * Fires the global-info request; GlobalInfoCallback persists the result, so until it arrives
     * getGlobalInfo returns the previously stored data.
     */
    public static void loadGlobalInfo(Context context) {
        RequestBuilder requestBuilder = RequestBuilder.create();

        requestBuilder.setPath(ParameterDto.getParamEmptyString());
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setCallback(new GlobalInfoCallback(context));

        ApiService.getInstance().getGlobalInfo(requestBuilder);
    }

    /**
     * For example, -3 gives "00", 7 gives "07", and 42 and 123 stay "42" and "123"; no upper bound
     * is applied.
     */
    public static String formatTwoDigits(long number) {
        if (number < 0) {
            return "00";
        }

        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * Inflates the header layout against the RecyclerView's parent without attaching it, then
     * forces the item view's height to the given value.
     */
    public static RecyclerView.ViewHolder createHeaderViewHolder(Context context, RecyclerView recyclerView, int height) {
        View view = LayoutInflater.from(context).inflate(cn.ixsatro.kaixinzhaohuan.R.layout.adapter_header_viewholder,
                (ViewGroup) recyclerView.getParent(), false);
        LinearLayout linearLayout = view.findViewById(cn.ixsatro.kaixinzhaohuan.R.id.item_view);

        linearLayout.getLayoutParams().height = height;

        return new HeaderViewHolder(view);
    }

    /**
     * Server-based current millis minus the parsed entry time; negative when the entry time lies
     * ahead of server time.
     */
    public static long getElapsedTime(String entryPresentTime) {
        long entryTime = TimeUtil.toMillis(entryPresentTime);

        return ServerTimeManager.getInstance().now() - entryTime;
    }

    /**
     * Debug builds skip the toast entirely.
     */
    public static void showToastUnlessDebug(String message) {
        if (AppGlobals.isDebug()) {
            return;
        }

        ToastUtil.show(message);
    }

    /**
     * <p>
     * 图片存储逻辑
     * - 获取存储目录
     * - 以规定的固定文件名来存储到文件
     * - 记录本地文件路径
     * </p>
     *
     * @param inputStream 待存储的 {@link InputStream}
     */
    public static void writeStreamToFile(Context context, String fileName, String url, InputStream inputStream) {
        FileOutputStream outStream = null;

        try {
            // Copies in 2048-byte chunks until read returns -1, into a file named fileName plus
            // the URL's extension inside the Downloads directory.
            byte[] buffer = new byte[2048];
            String dir = StorageUtils.getDir(context, "Downloads");

            String name = fileName + "." + ApkDownloader.getExtension(url);
            String address = dir + File.separator + name;

            Logger.log("fileName: " + name + ",address: " + address);
            File file = new File(address);
            outStream = new FileOutputStream(file);

            while (true) {
                int len = inputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                outStream.write(buffer, 0, len);
            }

            outStream.flush();

            // The path is recorded only after a complete write; any exception skips this, so
            // AppPrefs.decrypt never returns this attempt's path for a failed write.
            AppPrefs.saveEncrypted(context, fileName, address);
        } catch (Exception e) {
            // 存储失败时忽略
        } finally {
            // Also closes the caller's input stream, so it must not be reused after this call.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                // 关闭失败时忽略
            }
        }
    }

    /**
     * Forwards fixed version and page arguments to PolicyUtil together with the given callback.
     */
    public static void showPolicy(Activity activity, ResponseCallback callback) {
        PolicyUtil.showPolicy(
                activity,
                "1.4.1.3",
                "http://app.example/yszc/index.html",
                "http://app.example/yhxy/index.html",
                callback);
    }

    public static void handleUrl(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // App-scheme links go to UrlSchemeUtil; the clipboard is cleared after either handled
        // form, and any other text is left untouched.
        if (url.startsWith("appscheme://")) {
            UrlSchemeUtil.handleUrlScheme(activity, url);

            ClipboardUtils.clearClipboard(activity);
        } else if (url.contains("#register|") && url.endsWith("#")) {
            ApiRequests.sendShearPlateMsg(activity,
                    url.substring(url.indexOf("#register|") + 10, url.length() - 1), url);

            ClipboardUtils.clearClipboard(activity);
        }
    }

    public static void downloadImage(Activity activity, String url, String watermark, ResponseCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The cache key hashes URL plus watermark, so the same image with a different watermark is
        // downloaded and stored separately.
        String fileName = ClipboardUtils.md5Hex(url + watermark);
        String path = AppPrefs.decrypt(activity, fileName);
        // On a cache hit, the file already carries its watermark from stampWatermark, so it is
        // decoded and returned synchronously without a request.
        if (ApkDownloader.isFileExists(path)) {
            Bitmap bitmap = BitmapUtil.decodeFile(path);
            if (callback != null) {
                callback.onFailure(bitmap);
            }
        } else {
            // On a cache miss, progress is shown here and ImageDownloadCallback dismisses it when
            // the request finishes.
            ProgressHelper.showProgress(activity, false);

            RequestBuilder requestBuilder = RequestBuilder.create();
            requestBuilder.setBaseUrl(url);
            requestBuilder.setCallback(new ImageDownloadCallback(activity, fileName, url, watermark, callback));
            requestBuilder.setRequestTag(activity.toString());
            requestBuilder.setShowErrorToast(true);
            requestBuilder.enqueue();
        }
    }

    /**
     * Encodes content as a 200-pixel QR bitmap and combines it with the original via
     * BitmapUtil.overlay with 50, 50. The result is saved over path, so later cache hits read the
     * stamped image.
     */
    public static Bitmap stampWatermark(String path, Bitmap original, String content) {
        int qrSize = 200;
        Bitmap qrCode = QrCodeUtil.encodeQrCode(content, qrSize);

        Bitmap bitmap = BitmapUtil.overlay(original, qrCode, 50, 50);
        BitmapUtil.saveBitmap(bitmap, path);
        return bitmap;
    }

    public static void showSignInDialog(Activity activity) {
        UserDto user = AppDataStore.getInstance().getUser();

        // Prompts only when a user is stored and hasSignToday is false.
        if (user != null && !user.hasSignToday()) {
            new SignInDialog(activity).show();
        }
    }
}
