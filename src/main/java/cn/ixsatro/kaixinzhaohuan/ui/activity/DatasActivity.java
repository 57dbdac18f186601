/*
 * Recycler-view list screen that loads its pages through ApiService.selectGoodsCategory. initData
 * asks for page 1 as a refresh. The refresh and load-more listeners and DatasLoadCallback reach
 * this screen only through the static accessors at the end. Loaded lists go to the base class's
 * handleListResult and failed responses go to showError. createAdapter builds the adapter once and
 * afterwards only pushes the current dataList into it.
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.UIRecyclerViewActivity;
import cn.ixsatro.kaixinzhaohuan.ui.adapter.DataAdapter;
import cn.ixsatro.kaixinzhaohuan.ui.widget.ItemDivider;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

import app.ui.callbacks.DatasTitleBarCallback;
import app.ui.callbacks.DatasLoadMoreListener;
import app.ui.callbacks.DatasRefreshListener;
import app.ui.callbacks.DatasLoadCallback;
import app.api.request.ApiService;

import net.rentarex.RequestBuilder;

import com.custom.http.ResponseBean;

import java.util.List;

/**
 * Paged list of data loaded through ApiService. A pull-to-refresh reloads the list and load-more
 * requests the following pages.
 */
public class DatasActivity extends UIRecyclerViewActivity {

    public static void start(Context c) {
        Intent intent = new Intent(c, DatasActivity.class);
        c.startActivity(intent);
    }

    public TitleNavigationbar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyleview;
    }

    @Override
    public void initView() {
        super.initView();
        this.titleBar = findViewById(R.id.titlebar);
        this.titleBar.setTitleText("广告列表");
        this.titleBar.setDelegate(new DatasTitleBarCallback(this));
    }

    @Override
    public void initRecyclerView() {
        recyclerView.addItemDecoration(new ItemDivider(this, R.drawable.rv_item_divider));
        // Reaching the end of the list is reported to DatasLoadMoreListener, which holds this
        // activity.
        recyclerView.setOnLoadingListener(new DatasLoadMoreListener(this));
        // 设置显示方式
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置 recyclerview 布局方式为竖直方向
        recyclerView.setLayoutManager(layoutManager);
        // LinearSnapHelper makes a fling settle with one item centred in the list.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }

    @Override
    public void initAdapter() {
        // Pull-to-refresh goes to DatasRefreshListener, which holds this activity.
        refreshLayout.setOnRefreshListener(new DatasRefreshListener(this));
    }

    public DataAdapter dataAdapter;

    @Override
    public void createAdapter() {
        if (this.dataAdapter == null) {
            this.dataAdapter = new DataAdapter(dataList);
            // adapter is the inherited base-class reference and is kept pointing at the same
            // object as dataAdapter.
            this.adapter = this.dataAdapter;
            this.recyclerView.setAdapter(this.dataAdapter);
        } else {
            this.dataAdapter.setData(dataList);
        }
    }

    @Override
    public void initData() {
        requestData(true, 1);
    }

    public final void requestData(final boolean refresh, final int pageNo) {
        RequestBuilder builder = RequestBuilder.create();
        // Every request from this screen carries the same tag, the string form of this activity
        // instance.
        builder.setRequestTag(activity.toString());
        builder.setPath(ParameterDto.getPageParam(pageNo));
        // The cache is allowed only for refresh loads; initData's first page, for example, passes
        // refresh as true.
        builder.setUseCache(refresh);
        builder.setCallback(new DatasLoadCallback(this, refresh));
        ApiService.getInstance().selectGoodsCategory(builder);
    }

    // Accessors for the callbacks in app.ui.callbacks.
    public static void loadData(DatasActivity a, boolean refresh, int pageNo) {
        a.requestData(refresh, pageNo);
    }

    public static int getPage(DatasActivity a) {
        // pageIndex is kept by the base class, not by this activity.
        return a.pageIndex;
    }

    public static void onListLoaded(DatasActivity a, boolean refresh, List list) {
        a.handleListResult(refresh, list);
    }

    public static void onResponse(DatasActivity a, ResponseBean response) {
        a.showError(response);
    }
}
