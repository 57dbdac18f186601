/*
 * Shows one category of exchange-mall goods in a paged two-column grid with pull-to-refresh, plus
 * a vertical banner of horse-lamp messages. onCreate reads the category id from the arguments, and
 * lazy loading then requests page 1 and the banners. Requests go through ApiService and
 * ApiRequests with listener classes that receive this fragment. Those listeners reach back through
 * the static accessors at the end, which lead to the inherited onDataLoaded and onDataError. A
 * sticky CardsEvent reloads page 1 once the page is initialized.
 */
package cn.ixsatro.kaixinzhaohuan.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.adapter.MallListAdapter;
import cn.ixsatro.kaixinzhaohuan.data.event.BaseEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.CardsEvent;
import cn.ixsatro.kaixinzhaohuan.data.model.PageBean;
import cn.ixsatro.kaixinzhaohuan.data.model.ParamDataDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.base.UIRecyclerFragment;
import cn.third.verticalbannerview.VerticalBannerView;

import app.common.AppDataStore;
import app.api.request.ApiRequests;
import app.api.request.ApiService;
import app.fragment.listener.MallHorseLampCallback;
import app.fragment.listener.MallItemClickListener;
import app.fragment.listener.MallListCallback;
import app.fragment.listener.MallLoadMoreListener;
import app.fragment.listener.MallRefreshListener;
import app.ui.banner.HorseLampBannerAdapter;
import app.core2.SettingsNavigator;
import app.core.AppGlobals;
import net.rentarex.RequestBuilder;

import com.custom.http.ResponseBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兑换商城列表
 */
public class MallDatasFragment extends UIRecyclerFragment {

    // 外部参数
    public String categoryId;
    /**
     * Created on the first refreshAdapter call and reused afterwards.
     */
    public MallListAdapter listAdapter;

    // UI Views
    public VerticalBannerView bannerView;
    /**
     * Stays null until setBannerController assigns it.
     */
    public HorseLampBannerAdapter bannerController;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_list;
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // Only the banner view is found here; the banner layout's visibility is set later, in
        // onLazyLoad.
        bannerView = findView(R.id.view_banner);
    }

    @Override
    public void onLazyLoad() {

        // 设置商场的时候点积分获取赠送积分是否显示
        SettingsNavigator.setVisible(findView(R.id.view_banner_layout), AppDataStore.getInstance().isExcitationEnabled());

        loadFirstPage();
        // The banners are requested even when the line above has hidden the banner layout.
        requestBanners();
    }

    @Override
    public void loadData() {}

    @Override
    public void initViews() {}

    /// ////////////////////////////////////////////////////////// 列表

    @Override
    public void initRecyclerView() {

        // 设置样式
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // The same drawable is used for both the horizontal and vertical dividers, so columns and
        // rows get equal spacing.
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL);
        horizontalDecoration.setDrawable(AppGlobals.getDrawableById(R.drawable.decoration_transparent_5));
        recyclerView.addItemDecoration(horizontalDecoration);
        // 分割线
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        verticalDecoration.setDrawable(AppGlobals.getDrawableById(R.drawable.decoration_transparent_5));
        recyclerView.addItemDecoration(verticalDecoration);
        // 监听
        recyclerView.setOnLoadingListener(new MallLoadMoreListener(this));
    }

    @Override
    public void initListeners() {
        // 刷新
        refreshLayout = rootView.findViewById(R.id.swipe_refresh);
        // The refresh layout is looked up here because initViews is empty in this class.
        refreshLayout.setOnRefreshListener(new MallRefreshListener(this));
    }

    @Override
    public void refreshAdapter() {
        // The first call creates the adapter, wires its click listener and attaches it to the
        // recycler. Later calls only pass the current items, so the same adapter instance and
        // listener are kept.
        if (listAdapter == null) {
            listAdapter = new MallListAdapter();
            listAdapter.setData(items);

            listAdapter.setListener(new MallItemClickListener(this));
            adapter = listAdapter;

            recyclerView.setAdapter(adapter);
        } else {
            listAdapter.setData(items);
        }
    }

    // Banner

    public final void requestBanners() {
        ApiRequests.loadHorseLamps(getContext(), new MallHorseLampCallback(this));
    }

    /// ////////////////////////////////////////////////////////// 事件

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取外部参数
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key "type_extra" must match what the host puts in the arguments. Without
            // arguments, categoryId stays null and is placed into the request data unchanged.
            categoryId = arguments.getString("type_extra");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listAdapter != null) {
            // Clearing the listener drops the adapter's reference to the MallItemClickListener
            // that holds this fragment.
            listAdapter.setListener(null);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // Reloads page 1 on a CardsEvent only once the page is initialized; otherwise the event
        // does nothing here.
        if (event instanceof CardsEvent) {
            if (initialized) {
                loadFirstPage();
            }
        }
    }

    public final void loadFirstPage() {
        // Page numbering starts at 1, and refresh is true for both the cache flag and the
        // callback.
        requestPage(true, 1);
    }

    /**
     * Builds a page query of 10 items for categoryId and serializes it into the request path with
     * ParameterDto.getParamString. The request is tagged with the activity's string form. refresh
     * switches request caching on and is also handed to MallListCallback. Example:
     * requestPage(false, 3) asks for page 3 with size 10 and caching off.
     */
    public final void requestPage(boolean refresh, int pageNum) {
        // 构建参数
        ParameterDto parameterDto = new ParameterDto();
        parameterDto.pageQueryReq = new PageBean();
        parameterDto.pageQueryReq.page = pageNum;
        parameterDto.pageQueryReq.pageSize = 10;
        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.categoryId = categoryId;
        parameterDto.data = paramDataDto;

        // 请求参数
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        builder.setPath(ParameterDto.getParamString(parameterDto));
        builder.setUseCache(refresh);

        builder.setCallback(new MallListCallback(this,refresh));
        ApiService.getInstance().selectGoodsList(builder);
    }

    // 以下静态方法供监听器访问页面内部状态
    public static VerticalBannerView getBannerView(MallDatasFragment fragment) {
        return fragment.bannerView;
    }

    public static HorseLampBannerAdapter getBannerController(MallDatasFragment fragment) {
        return fragment.bannerController;
    }

    public static HorseLampBannerAdapter setBannerController(MallDatasFragment fragment, HorseLampBannerAdapter controller) {
        fragment.bannerController = controller;
        return controller;
    }

    public static int getPageIndex(MallDatasFragment fragment) {
        // Exposes the page field inherited from UIRecyclerFragment.
        return fragment.page;
    }

    public static void loadPage(MallDatasFragment fragment, boolean refresh, int pageNum) {
        fragment.requestPage(refresh, pageNum);
    }

    public static void refreshPage(MallDatasFragment fragment) {
        fragment.loadFirstPage();
    }

    public static void onListLoaded(MallDatasFragment fragment, boolean overwrite, List list) {
        fragment.onDataLoaded(overwrite, list);
    }

    public static void onResponse(MallDatasFragment fragment, ResponseBean response) {
        // Passes the response to the base class's onDataError.
        fragment.onDataError(response);
    }

    public static Activity getHostActivity(MallDatasFragment fragment) {
        return fragment.activity;
    }
}
