/*
 * Callback for a friends page request. onResponse forwards the raw ResponseBean to
 * handleFriendsResponse. onFailure hands the payload's list to showFriendsList with the refresh
 * flag chosen at construction.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.FriendsActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.custom.http.ResponseBean;

import java.util.List;

import app.net.ResponseCallback;

public class FriendsDataCallback implements ResponseCallback {

    public final FriendsActivity activity;
    public final boolean refresh;

    public FriendsDataCallback(FriendsActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(ResponseBean response) {
        FriendsActivity.handleFriendsResponse(activity, response);
    }

    @Override
    public void onFailure(Object data) {
        FriendsActivity.showFriendsList(
                activity,
                refresh,
                data == null ? null : (List) ((AppResponseDto) data).data
        );
    }

}
