/*
 * Hands one page load of the data list back to the activity. It carries the refresh flag chosen by
 * whoever started the load: true from pull-to-refresh, false from load-more.
 */
package app.ui.callbacks;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.DatasActivity;
import com.custom.http.ResponseBean;

import java.util.List;

public class DatasLoadCallback implements ResponseCallback {
    public final DatasActivity activity;
    public final boolean refresh;

    public DatasLoadCallback(DatasActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override public void onFailure(Object value) {
        AppResponseDto data = (AppResponseDto) value;
        // A null value passes a null list. The data is cast to a raw List, so data that is not a
        // list throws ClassCastException.
        DatasActivity.onListLoaded(this.activity, this.refresh,data==null?null:(List) data.data);
    }

    @Override public void onResponse(ResponseBean response) {
        DatasActivity.onResponse(this.activity,response);
    }
}
