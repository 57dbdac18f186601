/*
 * Ends a task-list load in TreasureFragment. Both callbacks stop the refresh indicator, and
 * onFailure also hands the response data to the adapter as its new list.
 */
package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

import java.util.List;

public class TreasureListCallback implements ResponseCallback {
    public final TreasureFragment fragment;

    public TreasureListCallback(TreasureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseBean bean) {
        TreasureFragment.refreshLayoutOf(fragment).setRefreshing(false);
    }

    @Override
    public void onFailure(Object data) {
        TreasureFragment.refreshLayoutOf(fragment).setRefreshing(false);
        // The indicator is stopped before the null check, so a null result still ends the refresh;
        // the adapter then keeps its previous data.
        if (data == null) {
            return;
        }
        AppResponseDto dto = (AppResponseDto) data;
        fragment.obtainAdapter().setData((List) dto.data);
    }
}
