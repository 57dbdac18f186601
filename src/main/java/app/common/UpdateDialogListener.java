/*
 * Button handler for the update dialog built in AppUtils.showUpdateDialog. Confirm starts an APK
 * download from the version URL, and a forced update also shows a progress message. Cancelling a
 * forced update exits the app.
 */
package app.common;

import android.app.Activity;

import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;

import app.ui.dialog2.BaseDialog;
import app.dialog.ProgressHelper;
import app.core2.util.ApkDownloader;
import app.core2.util.AppExit;
import app.util.Logger;

public final class UpdateDialogListener extends BaseDialog.DialogCallback {

    public final Activity activity;
    public final GlobalInfoDto.VersionInfoBean versionInfo;

    public UpdateDialogListener(Activity activity, GlobalInfoDto.VersionInfoBean versionInfo) {
        this.activity = activity;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onCancel() {
        Logger.log("onCancel()");
        // For an optional update, cancel only logs and the app keeps running.
        if (versionInfo.isNeedForceUpdate()) {
            // 强制更新时取消即退出app
            AppExit.exit(activity);
        }
    }

    @Override
    public void onConfirm() {
        Logger.log("onConfirm()");
        ApkDownloader.download(activity, versionInfo.getUrl());

        // The progress message appears only for forced updates; optional updates download with no
        // extra indicator here.
        if (versionInfo.isNeedForceUpdate()) {
            ProgressHelper.showProgressWithText(activity, false,
                    "\u5347\u7ea7\u4e2d...\u8bf7\u5728\u901a\u77e5\u680f\u67e5\u770b\u4e0b\u8f7d\u8fdb\u5ea6");
        }
    }
}
