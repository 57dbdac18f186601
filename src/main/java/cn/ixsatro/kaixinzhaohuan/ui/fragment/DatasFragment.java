/*
 * Shows a list in a RecyclerView that waits until it is first visible before loading, then grows
 * one page at a time. onLazyLoad asks for page 1 through reloadFirstPage and fetchPage. fetchPage
 * sends a request whose DatasResponseCallback receives this fragment together with the refresh
 * flag. The pull-to-refresh and load-more listeners also receive this fragment. The static
 * accessors let those outside classes start page loads, read the current page number and pass
 * results into onDataLoaded or onDataError. refreshAdapter then pushes the loaded items into a
 * single DataAdapter.
 */
package cn.ixsatro.kaixinzhaohuan.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.ui.adapter.DataAdapter;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.base.UIRecyclerFragment;
import cn.ixsatro.kaixinzhaohuan.ui.widget.ItemDivider;

import app.ui.fragment.DatasLoadMoreListener;
import app.ui.fragment.DatasRefreshListener;
import app.ui.fragment.DatasResponseCallback;
import app.api.request.ApiService;

import net.rentarex.RequestBuilder;

import com.custom.http.ResponseBean;

import java.util.List;

public class DatasFragment extends UIRecyclerFragment {
    public String type;
    public DataAdapter dataAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyleview_notitlebar_white;
    }

    /**
     * Left empty because the list is configured in initRecyclerView and the refresh layout in
     * initListeners.
     */
    @Override
    public void initViews() {
    }

    /**
     * Left empty because the first request starts from onLazyLoad instead.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
    }

    @Override
    public void onLazyLoad() {
        reloadFirstPage();
    }

    /**
     * 设置RecyclerView的样式
     */
    @Override
    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        ItemDivider itemDivider = new ItemDivider(activity, R.drawable.rv_item_divider1px);
        recyclerView.addItemDecoration(itemDivider);

        // The load-more listener receives this fragment rather than a callback, so it can reach
        // the accessors below.
        recyclerView.setOnLoadingListener(new DatasLoadMoreListener(this));
    }

    @Override
    public void initListeners() {
        // 下拉刷新
        refreshLayout = rootView.findViewById(R.id.swipe_refresh);
        // Pulling to refresh is handed to a listener that also holds this fragment.
        refreshLayout.setOnRefreshListener(new DatasRefreshListener(this));
    }

    /**
     * 刷新adapter
     */
    @Override
    public void refreshAdapter() {
        // The adapter is created and attached only once. Later calls hand the current items to
        // that same instance, and dataAdapter and the base class's adapter field point to one object.
        if (dataAdapter == null) {
            dataAdapter = new DataAdapter(items);
            adapter = dataAdapter;
            recyclerView.setAdapter(adapter);
        } else {
            dataAdapter.setData(items);
        }
    }

    public final void reloadFirstPage() {
        // 请求第一页数据
        fetchPage(true, 1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从Bundle中获取传递过来的数据
        Bundle bundle = getArguments();
        // type stays null when no arguments were set or the key is missing.
        if (bundle != null) type = bundle.getString("type_extra");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * refresh is true for a first-page reload. It sets the request's cache flag and is also handed
     * to the callback along with the response.
     */
    public final void fetchPage(boolean refresh, int pageIndex) {
        // 发起网络请求
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(mTag);
        builder.setRequestTag(activity.toString());
        // The path comes from the page number; reloadFirstPage passes 1.
        builder.setPath(ParameterDto.getPageParam(pageIndex));
        builder.setUseCache(refresh);
        builder.setCallback(new DatasResponseCallback(this, refresh));
        // The request goes out through ApiService's shared instance, and the outcome arrives only
        // through the callback set above.
        ApiService.getInstance().selectGoodsCategory(builder);
    }

    // Accessors for the listeners in app.ui.fragment.
    public static void requestPage(DatasFragment f, boolean refresh, int pageIndex) {
        f.fetchPage(refresh, pageIndex);
    }

    public static int getPageIndex(DatasFragment f) {
        // Returns the base class's page field unchanged, so the caller sees whatever page the base
        // class last recorded.
        return f.page;
    }

    public static void loadFirstPage(DatasFragment f) {
        f.reloadFirstPage();
    }

    public static void applyList(DatasFragment f, boolean overwrite, List list) {
        f.onDataLoaded(overwrite, list);
    }

    public static void applyResponse(DatasFragment f, ResponseBean response) {
        f.onDataError(response);
    }
}
