/*
 * Runs a goods search screen with a keyword box, a wrapping list of hot keywords, a two-column
 * result grid with an empty-result view, a promotional list and a banner ad. initView binds the
 * views, attaches a SearchTextWatcher and sets up the three lists. initData fills the promotional
 * list from AppDataStore, requests the hot keywords and loads the ad. Every search, typed or sent
 * through doSearch, records its keyword and keyword id, so a later CardsEvent can repeat it
 * through refreshSearch. Responses go to callback objects built with this activity, which reach
 * its views and adapters through the static accessors at the end.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.adapter.MallListAdapter;
import cn.ixsatro.kaixinzhaohuan.adapter.SearchActivityAdapter;
import cn.ixsatro.kaixinzhaohuan.adapter.SearchHotKeyAdapter;
import cn.ixsatro.kaixinzhaohuan.data.constant.AdSite;
import cn.ixsatro.kaixinzhaohuan.data.event.BaseEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.CardsEvent;
import cn.ixsatro.kaixinzhaohuan.data.model.PageBean;
import cn.ixsatro.kaixinzhaohuan.data.model.ParamDataDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseEventActivity;

import com.google.android.flexbox.FlexboxLayoutManager;

import app.ads.BannerAdController;
import app.common.AppDataStore;
import app.api.request.ApiService;
import app.activity.listener.SearchHotKeyClickListener;
import app.activity.listener.SearchItemListener;
import app.activity.listener.SearchKeywordResultCallback;
import app.activity.listener.SearchResultLoadCallback;
import app.main.core.listener.SearchTextWatcher;
import net.rentarex.RequestBuilder;
import app.core.AppGlobals;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseEventActivity {
    public EditText searchInput;
    public ImageView clearButton;
    public View hotKeyView;
    public RecyclerView hotKeyList;
    public RecyclerView contentList;
    public NestedScrollView emptyView;
    public TextView emptyText;
    public RecyclerView activityList;
    public MallListAdapter mallAdapter;
    public SearchHotKeyAdapter hotKeyAdapter;
    public SearchActivityAdapter activityAdapter;
    public BannerAdController feedAd;
    /**
     * Keyword and id of the last search sent, both kept for refreshSearch; a typed search stores a
     * null id.
     */
    public String keywordId;
    public String keyword;
    public View hotKeyIcon;
    public View hotKeyTitle;
    public FrameLayout expressContainer;
    public ViewGroup adContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        initStatusBar(true);
        searchInput = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.iv_delete);
        hotKeyView = findViewById(R.id.view_hot_key);
        hotKeyList = findViewById(R.id.rv_hot_key);
        contentList = findViewById(R.id.rv_content);
        emptyView = findViewById(R.id.view_result_empty);
        emptyText = findViewById(R.id.tv_result_empty);
        activityList = findViewById(R.id.rv_activity);
        hotKeyIcon = findViewById(R.id.iv_hot_key);
        hotKeyTitle = findViewById(R.id.tv_hot_key);

        // The hot keyword icon and title start INVISIBLE, which keeps their space in the layout.
        // Nothing in this class shows them again; the static getters expose them to code outside
        // it.
        hotKeyIcon.setVisibility(View.INVISIBLE);
        hotKeyTitle.setVisibility(View.INVISIBLE);

        expressContainer = findViewById(R.id.express_container);
        adContainer = findViewById(R.id.banner_feed_ad_contain);

        setupSearchListener();
        setupLists();

        findViewById(R.id.tv_search).setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    /**
     * Each adapter is created on the first call of its getter and reused afterwards. setupLists
     * reaches all three getters from initView, so the adapter fields are non-null once initView
     * has run.
     */
    public final SearchActivityAdapter getActivityAdapter() {
        if (activityAdapter == null) {
            activityAdapter = new SearchActivityAdapter();
        }
        return activityAdapter;
    }

    public final MallListAdapter getMallAdapter() {
        if (mallAdapter == null) {
            mallAdapter = new MallListAdapter();
            // The item listener is attached once, when the adapter is created, so later calls
            // return the same wired adapter.
            mallAdapter.setListener(new SearchItemListener(this));
        }
        return mallAdapter;
    }

    public final SearchHotKeyAdapter getHotKeyAdapter() {
        if (hotKeyAdapter == null) {
            hotKeyAdapter = new SearchHotKeyAdapter(new SearchHotKeyClickListener(this));
        }
        return hotKeyAdapter;
    }

    /**
     * Requests the hot keywords with only the empty parameter string. The request is tagged with
     * this activity's toString, so all requests from one instance share a tag, and
     * SearchResultLoadCallback receives the reply.
     */
    public final void loadHotKeys() {
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        builder.setPath(ParameterDto.getParamEmptyString());
        builder.setCallback(new SearchResultLoadCallback(this));
        ApiService.getInstance().selectHotSearch(builder);
    }

    public final void setupActivityList() {
        activityList.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration decor = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        decor.setDrawable(AppGlobals.getDrawableById(R.drawable.decoration_transparent_15));
        activityList.addItemDecoration(decor);
        activityList.setAdapter(getActivityAdapter());
    }

    public final void setupSearchListener() {
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    public final void setupContentList() {
        // Two columns. The same transparent drawable is added as both a horizontal and a vertical
        // divider, giving gaps between columns and between rows.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        contentList.setLayoutManager(layoutManager);

        DividerItemDecoration horizontalDecor = new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL);
        horizontalDecor.setDrawable(AppGlobals.getDrawableById(R.drawable.decoration_transparent_5));
        contentList.addItemDecoration(horizontalDecor);

        DividerItemDecoration verticalDecor = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        verticalDecor.setDrawable(AppGlobals.getDrawableById(R.drawable.decoration_transparent_5));
        contentList.addItemDecoration(verticalDecor);

        contentList.setAdapter(getMallAdapter());
    }

    public final void setupHotKeyList() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        hotKeyList.setLayoutManager(layoutManager);
        hotKeyList.setAdapter(getHotKeyAdapter());
    }

    /**
     * Only configures the RecyclerViews and their adapters; no data is loaded here.
     */
    public final void setupLists() {
        setupContentList();
        setupHotKeyList();
        setupActivityList();
    }

    /**
     * Loads the banner with ad tag "tp004" into expressContainer and adContainer. The controller
     * is kept in feedAd so that onPause, onResume and onDestroy can reach it.
     */
    public void loadFeedAd() {
        feedAd = new BannerAdController();
        feedAd.loadBanner(activity, expressContainer, adContainer, "tp004", null);
    }

    /**
     * With sticky = true, EventBus also delivers the most recent sticky CardsEvent on the main
     * thread when this subscriber registers. If that happens before any search, refreshSearch
     * sends a request with a null keyword and id.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof CardsEvent) {
            refreshSearch();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The promotional list gets data only when global info is already loaded; otherwise
        // setData is not called here.
        if (AppDataStore.getInstance().getGlobalInfo() != null) {
            getActivityAdapter().setData(AppDataStore.getInstance().getResourceSites(AdSite.MINE_SEARCH));
        }

        loadHotKeys();
        loadFeedAd();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_delete) {
            searchInput.setText("");
        } else if (id == R.id.tv_search) {
            performSearch();
        }
    }

    /**
     * TextUtils.isEmpty checks only the length, so input of a single space still runs a search for
     * " ". On empty input no request is sent, the hot keywords show again, and keyword and
     * keywordId keep their last values.
     */
    public final void performSearch() {
        if (TextUtils.isEmpty(searchInput.getText())) {
            hotKeyView.setVisibility(View.VISIBLE);
            contentList.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            hotKeyView.setVisibility(View.GONE);
            String text = searchInput.getText().toString();
            search(text, null);
        }
    }

    /**
     * Repeats the last query together with its stored id; onMessageEvent calls it whenever a
     * CardsEvent arrives.
     */
    public final void refreshSearch() {
        search(keyword, keywordId);
    }

    /**
     * Always asks for page 1 with 10 items per page, so this method never requests results beyond
     * the first 10.
     */
    public final void search(String keyword, String keywordId) {
        ParameterDto param = new ParameterDto();
        param.pageQueryReq = new PageBean();
        param.pageQueryReq.page = 1;
        param.pageQueryReq.pageSize = 10;
        ParamDataDto dataDto = new ParamDataDto();
        dataDto.searchKeyword = keyword;
        dataDto.searchKeywordId = keywordId;
        param.data = dataDto;

        // Stored before the request goes out, so refreshSearch repeats this query even while its
        // response is still pending.
        this.keyword = keyword;
        this.keywordId = keywordId;

        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        builder.setPath(ParameterDto.getParamString(param));
        // The callback is given the keyword as well as this activity.
        builder.setCallback(new SearchKeywordResultCallback(this, keyword));
        ApiService.getInstance().goodsSearch(builder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // feedAd stays null until initData runs, so each lifecycle hook checks it first.
        if (feedAd != null) feedAd.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (feedAd != null) feedAd.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (feedAd != null) feedAd.resume();
    }

    // 以下静态方法供监听器访问页面内部状态
    public static EditText getSearchInput(SearchActivity activity) {
        return activity.searchInput;
    }

    public static View getHotKeyView(SearchActivity activity) {
        return activity.hotKeyView;
    }

    public static RecyclerView getContentList(SearchActivity activity) {
        return activity.contentList;
    }

    public static NestedScrollView getEmptyView(SearchActivity activity) {
        return activity.emptyView;
    }

    public static TextView getEmptyText(SearchActivity activity) {
        return activity.emptyText;
    }

    public static View getHotKeyIcon(SearchActivity activity) {
        return activity.hotKeyIcon;
    }

    public static View getHotKeyTitle(SearchActivity activity) {
        return activity.hotKeyTitle;
    }

    /**
     * Reads the field directly, unlike getMallAdapter, so it returns null if called before
     * initView has created the adapter.
     */
    public static MallListAdapter getMallAdapterOf(SearchActivity activity) {
        return activity.mallAdapter;
    }

    public static SearchHotKeyAdapter getHotKeyAdapterOf(SearchActivity activity) {
        return activity.hotKeyAdapter;
    }

    /**
     * Unlike performSearch, this path can pass a non-null keyword id, which search then stores for
     * refreshSearch.
     */
    public static void doSearch(SearchActivity activity, String keyword, String keywordId) {
        activity.search(keyword, keywordId);
    }

    public static Activity getHostActivity(SearchActivity activity) {
        return activity.activity;
    }
}
