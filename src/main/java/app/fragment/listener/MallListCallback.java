/*
 * Carries the reply to a mall list page request back into MallDatasFragment and remembers whether
 * the request was a refresh or a next-page load.
 */
package app.fragment.listener;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.fragment.MallDatasFragment;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

import java.util.List;

public class MallListCallback implements ResponseCallback {
    public final MallDatasFragment fragment;
    public final boolean isRefresh;

    public MallListCallback(MallDatasFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResponse(ResponseBean bean) {
        MallDatasFragment.onResponse(fragment, bean);
    }

    @Override
    public void onFailure(Object data) {
        AppResponseDto respDto = (AppResponseDto) data;
        // A null payload is passed on as a null list. Otherwise the payload's data is cast to a
        // raw List, so a data value that is not a list throws ClassCastException here.
        MallDatasFragment.onListLoaded(fragment, isRefresh, respDto == null ? null : (List) respDto.data);
    }
}
