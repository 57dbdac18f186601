package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.DatasFragment;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

import java.util.List;

public class DatasResponseCallback implements ResponseCallback {
    public final DatasFragment fragment;
    public final boolean refresh;

    public DatasResponseCallback(DatasFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(Object data) {
        AppResponseDto dto = (AppResponseDto) data;
        // List data arrives through onFailure. A null dto passes a null list, and refresh is
        // forwarded as it was set at construction.
        DatasFragment.applyList(fragment, refresh, dto == null ? null : (List) dto.data);
    }

    @Override
    public void onResponse(ResponseBean bean) {
        DatasFragment.applyResponse(fragment, bean);
    }
}
