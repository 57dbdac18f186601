/*
 * Handles the global-info request started by AppUtils.loadGlobalInfo. onFailure receives the
 * response object and persists its GlobalInfoDto through AppDataStore. When the H5 config file URL
 * is non-empty and starts with "http", it also asks OfflineCacheManager to fetch that config.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;

import com.custom.http.ResponseBean;

import app.offline.OfflineCacheManager;
import app.net.IndexedResponseCallback;

public final class GlobalInfoCallback implements IndexedResponseCallback {

    public final Context context;

    public GlobalInfoCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(Object data) {
        AppResponseDto responseDto = (AppResponseDto) data;

        // A null response or null data leaves the stored global info unchanged.
        if (responseDto != null && responseDto.data != null) {
            GlobalInfoDto globalInfo = (GlobalInfoDto) responseDto.data;
            AppDataStore.getInstance().saveGlobalInfo(context, globalInfo);
            // The null and empty checks come before startsWith, so a missing page-URL object or
            // URL never reaches the prefix test.
            if (globalInfo.getH5PageUrlVo() != null &&
                    !TextUtils.isEmpty(globalInfo.getH5PageUrlVo().configFileUrl) &&
                    globalInfo.getH5PageUrlVo().configFileUrl.startsWith("http")) {
                OfflineCacheManager.getInstance().requestConfig(context, globalInfo.getH5PageUrlVo().configFileUrl);
            }
        }
    }

    @Override
    public void onResponse(ResponseBean responseBean) {

    }

    @Override
    public void deliverItem(int taskId, Object out) {

    }
}
