/*
 * Handles the user info response in onFailure. It saves the returned UserDto through AppDataStore
 * with the held context, posts the user UI event, and for a user with no bound phone starts
 * one-key login preloading once per process. The static CommonParams.initialized flag is the guard
 * for that. onResponse is empty.
 */
package app.api.request;

import android.content.Context;

import app.common.AppDataStore;
import app.common.EventPoster;
import app.login.OneKeyLoginHelper;
import app.net.ResponseCallback;
import app.sdk.init.CommonParams;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;

import com.custom.http.ResponseBean;

/**
 * 用户信息回调
 */
public final class UserInfoCallback implements ResponseCallback {

    public final Context context;

    public UserInfoCallback(Context context) {
        this.context = context;
    }

    /**
     * Saves the returned user and posts the UI event. Nothing is forwarded, because this class has
     * no delegate.
     */
    @Override
    public void onFailure(Object data) {
        // Unchecked cast; a non-AppResponseDto argument throws ClassCastException, and a null
        // response or null data skips everything below.
        AppResponseDto<UserDto> resp = (AppResponseDto<UserDto>) data;
        if (resp != null && resp.data != null) {
            UserDto user = resp.data;
            // Saved before the event is posted, so handlers of the event find the new user already
            // stored.
            AppDataStore.getInstance().saveUser(context, user);
            EventPoster.postUserUi();
            // 未绑定手机号时只预加载一次
            if (!user.isBindPhone() && !CommonParams.initialized) {
                OneKeyLoginHelper.preloadLogin();
                // The flag is set after the call, so if preloadLogin throws, the flag stays false
                // and a later call retries.
                CommonParams.initialized = true;
            }
        }
    }

    /**
     * Left empty; a result arriving here neither saves a user nor posts events.
     */
    @Override
    public void onResponse(ResponseBean data) {
    }
}
