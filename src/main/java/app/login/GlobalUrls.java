/*
 * Chooses the protocol page links. Each getter reads the global info from AppDataStore at call
 * time. It falls back to a fixed page when the info, its H5 page object or the link is missing.
 */
package app.login;

import android.text.TextUtils;

import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;

import app.common.AppDataStore;

/**
 * Protocol pages: the links from the cached global info, else the app's own pages.
 */
public class GlobalUrls {

    public static String getUserProtocolUrl() {
        GlobalInfoDto globalInfo = AppDataStore.getInstance().getGlobalInfo();
        // Any of three gaps picks the fallback: no global info yet, no H5 page object, or a null
        // or empty link.
        if (globalInfo == null || globalInfo.getH5PageUrlVo() == null
                || TextUtils.isEmpty(globalInfo.getH5PageUrlVo().registerAgreementUrl)) {
            return "http://app.example/yhxy/index.html";
        }
        return globalInfo.getH5PageUrlVo().registerAgreementUrl;
    }

    public static String getPrivacyProtocolUrl() {
        GlobalInfoDto globalInfo = AppDataStore.getInstance().getGlobalInfo();
        // Same checks as for the user protocol, applied to the yssmUrl field.
        if (globalInfo == null || globalInfo.getH5PageUrlVo() == null
                || TextUtils.isEmpty(globalInfo.getH5PageUrlVo().yssmUrl)) {
            return "http://app.example/yszc/index.html";
        }
        return globalInfo.getH5PageUrlVo().yssmUrl;
    }
}
