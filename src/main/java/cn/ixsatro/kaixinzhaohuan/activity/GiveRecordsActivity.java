/*
 * Paged list of records of items the user has given away, using the same list base class and
 * layout as the friends screen but calling selectSendRecordList. The first load requests page 1
 * with the cache allowed. Refresh and load-more go through listener objects holding this activity.
 * GiveRecordsCallback receives each page together with the cache flag it was requested with. The
 * static helpers expose requesting, result display, error display and pageIndex to code that holds
 * only an instance.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.adapter.GiveRecordAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.UIRecyclerViewActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

import app.activity.listener.GiveRecordsNavListener;
import app.activity.listener.GiveRecordsLoadMoreListener;
import app.activity.listener.GiveRecordsRefreshListener;
import app.activity.listener.GiveRecordsCallback;
import app.api.request.ApiService;
import app.common.AppUtils;
import app.core.AppGlobals;
import app.core2.util.ScreenUtils;
import net.rentarex.RequestBuilder;

import com.custom.http.ResponseBean;

import java.util.List;

public class GiveRecordsActivity extends UIRecyclerViewActivity {

    public TitleNavigationbar titleBar;
    public GiveRecordAdapter giveRecordAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, GiveRecordsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Same layout as FriendsActivity; the title text set in initView is what tells the two
        // screens apart.
        return R.layout.activity_combind_records;
    }

    @Override
    public void initView() {
        super.initView();
        titleBar = findViewById(R.id.titlebar);
        titleBar.setTitleText(AppGlobals.getStringById(R.string.mine_card_package_give_record));
        titleBar.setDelegate(new GiveRecordsNavListener(this));
    }

    @Override
    public void initRecyclerView() {
        recyclerView.setOnLoadingListener(new GiveRecordsLoadMoreListener(this));
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void initAdapter() {
        refreshLayout.setOnRefreshListener(new GiveRecordsRefreshListener(this));
    }

    @Override
    public void initData() {
        requestGiveRecords(true, 1);
    }

    /**
     * Builds one page request: getPageParam turns the page number into the path, the activity's
     * toString tags the request, and fromCache sets cache use and is passed on to the callback as
     * well.
     */
    public final void requestGiveRecords(boolean fromCache, int page) {
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(this.activity.toString());
        builder.setPath(ParameterDto.getPageParam(page));
        builder.setUseCache(fromCache);
        builder.setCallback(new GiveRecordsCallback(this, fromCache));
        ApiService.getInstance().selectSendRecordList(builder);
    }

    @Override
    public void createAdapter() {
        if (giveRecordAdapter == null) {
            giveRecordAdapter = new GiveRecordAdapter(dataList);
            // The header adds 15dp of spacing above the first record, converted to pixels; for
            // example, 15dp is 45 pixels at a density of 3.
            RecyclerView.ViewHolder holder = AppUtils.createHeaderViewHolder(activity, recyclerView, ScreenUtils.dp2px(activity, 15.0F));
            giveRecordAdapter.setHeaderViewHolder(holder);
            adapter = giveRecordAdapter;
            recyclerView.setAdapter(giveRecordAdapter);
        } else {
            // On later loads the existing adapter and header are kept and only dataList is
            // rebound.
            giveRecordAdapter.setData(dataList);
        }
    }

    /**
     * Static wrappers that forward to requestGiveRecords, handleListResult, showError and
     * pageIndex for code holding only an instance.
     */
    public static void fetchGiveRecordsPage(GiveRecordsActivity a, boolean fromCache, int page) {
        a.requestGiveRecords(fromCache, page);
    }

    public static void showGiveRecordsList(GiveRecordsActivity a, boolean refresh, List list) {
        a.handleListResult(refresh, list);
    }

    public static void handleGiveRecordsResponse(GiveRecordsActivity a, ResponseBean response) {
        a.showError(response);
    }

    public static int getCurrentPage(GiveRecordsActivity a) {
        return a.pageIndex;
    }
}
