/*
 * Wraps a login request callback. When onFailure receives an AppResponseDto carrying a UserDto, it
 * stores the user, marks the app as logged in, posts a user UI event and starts the follow-up
 * requests. The data object is then forwarded unchanged to the wrapped callback. onResponse only
 * forwards.
 */
package app.api.request;

import android.content.Context;

import app.common.AppDataStore;
import app.common.AppPrefs;
import app.common.EventPoster;
import app.net.ResponseCallback;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;

import com.custom.http.ResponseBean;

/**
 * 登录成功回调
 */
public final class LoginSuccessCallback implements ResponseCallback {

    public final Context context;
    public final ResponseCallback callback;

    public LoginSuccessCallback(Context context, ResponseCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(Object data) {
        // The cast is unchecked; a data object that is not an AppResponseDto throws
        // ClassCastException here, before anything is stored or forwarded.
        AppResponseDto<UserDto> resp = (AppResponseDto<UserDto>) data;
        if (resp != null && resp.data != null) {
            UserDto user = resp.data;
            // Saving the user and setting the login flag come first, ahead of the event post and
            // the follow-up requests.
            AppDataStore.getInstance().saveUser(context, user);
            AppPrefs.setLoggedIn(context, true);
            EventPoster.postUserUi();
            // Horse lamps are loaded only when isRegister() is true. User info and device info
            // load for every user.
            if (user.isRegister()) {
                ApiRequests.loadHorseLamps(context, null);
            }
            ApiRequests.loadUserInfo(context);
            ApiRequests.reportDeviceInfo(context);
        }
        // Forwarding happens even when resp or its data is null, so the wrapped callback is still
        // called in that case.
        if (callback != null) {
            callback.onFailure(data);
        }
    }

    @Override
    public void onResponse(ResponseBean data) {
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
