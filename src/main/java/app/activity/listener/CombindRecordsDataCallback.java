/*
 * Callback for a page request of compound records. onResponse hands the raw ResponseBean to
 * CombindRecordsActivity.applyResponse. onFailure passes the list payload to applyRecordList with
 * the refresh flag fixed at construction.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CombindRecordsActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsCompoundRecordListVo;

import com.custom.http.ResponseBean;

import java.util.List;

import app.net.ResponseCallback;

public class CombindRecordsDataCallback implements ResponseCallback {

    public final CombindRecordsActivity activity;
    public final boolean refresh;

    public CombindRecordsDataCallback(CombindRecordsActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(ResponseBean response) {
        CombindRecordsActivity.applyResponse(activity,response);
    }

    @Override
    public void onFailure(Object data) {
        CombindRecordsActivity.applyRecordList(
                activity,
                refresh,
                data == null ? null : ((AppResponseDto<List<GoodsCompoundRecordListVo>>) data).data
        );
    }

}
