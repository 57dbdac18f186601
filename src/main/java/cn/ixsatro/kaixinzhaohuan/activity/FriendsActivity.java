/*
 * Paged list of the user's friends, built on UIRecyclerViewActivity, which supplies recyclerView,
 * refreshLayout, dataList, pageIndex, handleListResult and showError. initData asks for page 1
 * with the cache allowed. Load-more and pull-to-refresh are handled by listener objects that hold
 * this activity. The static helpers expose the request method, the list and error handlers and the
 * current page to code that has only an instance. createAdapter builds the adapter once with a
 * spacing header, and afterwards only rebinds dataList.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.adapter.FriendsAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.UIRecyclerViewActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

import app.activity.listener.FriendsNavListener;
import app.activity.listener.FriendsLoadMoreListener;
import app.activity.listener.FriendsRefreshListener;
import app.activity.listener.FriendsDataCallback;
import app.api.request.ApiService;
import app.common.AppUtils;
import app.core2.util.ScreenUtils;
import net.rentarex.RequestBuilder;

import com.custom.http.ResponseBean;

import java.util.List;

public class FriendsActivity extends UIRecyclerViewActivity {

    public TitleNavigationbar titleBar;
    public FriendsAdapter friendsAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, FriendsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Shares the activity_combind_records layout with GiveRecordsActivity; only the title and
        // data source differ.
        return R.layout.activity_combind_records;
    }

    @Override
    public void initView() {
        super.initView();
        titleBar = findViewById(R.id.titlebar);
        titleBar.setTitleText("我的好友");
        titleBar.setDelegate(new FriendsNavListener(this));
    }

    @Override
    public void initRecyclerView() {
        recyclerView.setOnLoadingListener(new FriendsLoadMoreListener(this));
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void initAdapter() {
        refreshLayout.setOnRefreshListener(new FriendsRefreshListener(this));
    }

    @Override
    public void initData() {
        requestFriends(true, 1);
    }

    /**
     * fromCache both switches the builder's cache use and is handed to FriendsDataCallback, so the
     * callback knows which kind of load it answers. The page number becomes the request path
     * through getPageParam.
     */
    public final void requestFriends(boolean fromCache, int page) {
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(this.activity.toString());
        builder.setPath(ParameterDto.getPageParam(page));
        builder.setUseCache(fromCache);
        builder.setCallback(new FriendsDataCallback(this, fromCache));
        ApiService.getInstance().selectFriendList(builder);
    }

    public static void fetchFriendsPage(FriendsActivity a, boolean fromCache, int page) {
        a.requestFriends(fromCache, page);
    }

    public static void showFriendsList(FriendsActivity a, boolean isRefresh, List list) {
        a.handleListResult(isRefresh, list);
    }

    public static void handleFriendsResponse(FriendsActivity a, ResponseBean response) {
        a.showError(response);
    }

    public static int getCurrentPage(FriendsActivity a) {
        return a.pageIndex;
    }

    @Override
    public void createAdapter() {
        if (friendsAdapter == null) {
            friendsAdapter = new FriendsAdapter(dataList);
            // The header view gives 15dp of top spacing, converted to pixels for the screen
            // density; at a density of 2 that is 30 pixels.
            RecyclerView.ViewHolder holder = AppUtils.createHeaderViewHolder(activity, recyclerView, ScreenUtils.dp2px(activity, 15.0F));
            friendsAdapter.setHeaderViewHolder(holder);
            adapter = friendsAdapter;
            recyclerView.setAdapter(friendsAdapter);
        } else {
            // Later calls keep the same adapter and header and only hand it the current dataList.
            friendsAdapter.setData(dataList);
        }
    }
}
