/*
 * Shows merge records in a vertical list, ten per page, with pull-to-refresh and load-more on top
 * of UIRecyclerViewActivity. That base class supplies recyclerView, refreshLayout, dataList,
 * adapter and pageIndex. initData asks for page 1, and each reply goes to
 * CombindRecordsDataCallback along with the refresh flag. The static methods expose the current
 * page, handleListResult and showError to code holding the activity.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.adapter.CombindRecordAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.PageBean;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.UIRecyclerViewActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

import app.activity.listener.CombindRecordsNavListener;
import app.activity.listener.CombindRecordsLoadMoreListener;
import app.activity.listener.CombindRecordsRefreshListener;
import app.activity.listener.CombindRecordsDataCallback;
import app.activity.listener.CombindRecordItemClickListener;
import app.api.request.ApiService;
import app.common.AppUtils;
import app.core2.util.ScreenUtils;
import net.rentarex.RequestBuilder;

import com.custom.http.ResponseBean;

import java.util.List;

/**
 * 合成记录
 */
public class CombindRecordsActivity extends UIRecyclerViewActivity {
    public TitleNavigationbar titleBar;
    public CombindRecordAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_combind_records;
    }

    /**
     * The load-more listener is attached to recyclerView here, while pull-to-refresh is wired in
     * initAdapter.
     */
    @Override
    public void initRecyclerView() {
        recyclerView.setOnLoadingListener(new CombindRecordsLoadMoreListener(CombindRecordsActivity.this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initAdapter() {
        // Only the refresh listener is set here; the adapter itself is built in createAdapter.
        refreshLayout.setOnRefreshListener(new CombindRecordsRefreshListener(CombindRecordsActivity.this));
    }

    /**
     * The first call builds the adapter with a 15dp header holder, stores it in the base adapter
     * field and attaches it with its click listener. Later calls only hand it the current
     * dataList.
     */
    @Override
    public void createAdapter() {
        if (recordAdapter == null) {
            recordAdapter = new CombindRecordAdapter(dataList);
            RecyclerView.ViewHolder viewHolder = AppUtils.createHeaderViewHolder(activity, recyclerView,
                    ScreenUtils.dp2px(activity, 15.0F));
            recordAdapter.setHeaderViewHolder(viewHolder);
            adapter = recordAdapter;
            recyclerView.setAdapter(recordAdapter);
            recordAdapter.setListener(new CombindRecordItemClickListener(CombindRecordsActivity.this));
        } else {
            recordAdapter.setData(dataList);
        }
    }

    @Override
    public void initView() {
        super.initView();
        titleBar = findViewById(R.id.titlebar);
        titleBar.setDelegate(new CombindRecordsNavListener(CombindRecordsActivity.this));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CombindRecordsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        requestRecords(true, 1);
    }

    /**
     * Pages count from 1, as initData shows. refresh turns on caching for the request and is also
     * passed to the callback, so a load-more request is sent without cache.
     */
    public final void requestRecords(boolean refresh, int page) {
        ParameterDto<?> dto = new ParameterDto<>();
        dto.pageQueryReq = new PageBean();
        dto.pageQueryReq.page = page;
        dto.pageQueryReq.pageSize = 10;

        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        builder.setPath(ParameterDto.getParamString(dto));
        builder.setUseCache(refresh);
        //请求记录列表
        builder.setCallback(new CombindRecordsDataCallback(CombindRecordsActivity.this, refresh));
        ApiService.getInstance().selectMakeUpRecordList(builder);
    }

    public static Activity getHostActivity(CombindRecordsActivity a) {
        return a.activity;
    }

    public static int getCurrentPage(CombindRecordsActivity a) {
        return a.pageIndex;
    }

    /**
     * The raw List is forwarded unchanged to the base handleListResult together with the refresh
     * flag.
     */
    public static void applyRecordList(CombindRecordsActivity a, boolean refresh, List list) {
        a.handleListResult(refresh, list);
    }

    public static void applyResponse(CombindRecordsActivity a, ResponseBean response) {
        a.showError(response);
    }

    public static void requestRecords(CombindRecordsActivity a, boolean refresh, int page) {
        a.requestRecords(refresh, page);
    }
}
