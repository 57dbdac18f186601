/*
 * Network callback for requestConfig that passes the ConfigDto payload on to
 * OfflineCacheManager.downloadIfNewer.
 */
package app.offline;

import android.content.Context;

import cn.third.web.model.ConfigDto;

import com.custom.http.ResponseBean;

import app.util.Logger;

import app.net.ResponseCallback;

public class ConfigLoadCallback implements ResponseCallback {

    private final Context context;
    private final OfflineCacheManager manager;

    public ConfigLoadCallback(OfflineCacheManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }


    @Override
    public void onFailure(Object response) {
        // Any payload other than a ConfigDto throws ClassCastException here. A null payload is
        // allowed, because downloadIfNewer returns early on null.
        ConfigDto data = (ConfigDto) response;
        manager.downloadIfNewer(context, data);
    }

    @Override
    public void onResponse(ResponseBean response) {
        Logger.log("onErrorResponse ");
    }
}
