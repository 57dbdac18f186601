/*
 * Runs the normal draw page. It has an announcement banner, a remaining-count text, a button that
 * shows a reward video to earn draws, a help link, and a card panel that opens when a draw is
 * allowed. onLazyInit finds the views and wires the clicks. onLazyLoad then resets the count to 0
 * and requests the banner messages and the normal call config. Callback and listener classes
 * receive this fragment and use the static accessors at the end to reach its views and requests. A
 * sticky NormalCallEvent repeats the config request once the page is initialized.
 */
package cn.ixsatro.kaixinzhaohuan.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.event.BaseEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.NormalCallEvent;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.base.LazyFragment;
import cn.ixsatro.kaixinzhaohuan.view.CallPanelView;
import cn.third.verticalbannerview.VerticalBannerView;

import app.web.WebUtils;
import app.reward.AdvertRequester;
import app.common.AppDataStore;
import app.common.SiteManager;
import app.api.request.ApiRequests;
import app.api.request.ApiService;
import app.fragment.listener.NormalCallCardCallback;
import app.fragment.listener.NormalCallInfoCallback;
import app.fragment.listener.NormalCallListCallback;
import app.fragment.listener.NormalCallPanelListener;
import app.ui.banner.StringBannerAdapter;
import app.core2.util.ToastUtil;
import app.core2.SettingsNavigator;
import net.rentarex.RequestBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普通抽卡
 */
public class NormalCallFragment extends LazyFragment {

    // 公告轮播
    public VerticalBannerView bannerView;
    public StringBannerAdapter bannerController;
    // 背景图
    public ImageView bgImage;

    // 卡包面板
    public CallPanelView callPanel;

    // UI
    public TextView leftTimeText;
    public ImageView getTimeIcon, useTimeIcon;

    /**
     * The views found here are used in onLazyLoad, so this must run first.
     */
    @Override
    public void onLazyInit() {
        // 公告
        bannerView = findView(R.id.view_banner);
        // 背景图片
        bgImage = findView(R.id.iv_call_bg);
        // Panel
        callPanel = findView(R.id.view_call_panel);
        // 左侧可用次数
        leftTimeText = findView(R.id.tv_left_time);
        // 获取次数
        getTimeIcon = findView(R.id.iv_get_call_time);
        useTimeIcon = findView(R.id.iv_use_call_time);
        getTimeIcon.setOnClickListener(this);
        useTimeIcon.setOnClickListener(this);

        // 卡包规则说明
        findView(R.id.iv_help).setOnClickListener(this);

        callPanel.setCallback(new NormalCallPanelListener(this));
    }

    @Override
    public void onLazyLoad() {
        // The background and panel type are set in code because this layout is shared with the
        // super draw page.
        bgImage.setImageResource(R.mipmap.bg_sy);
        callPanel.setCallType(CallPanelView.CallType.NORMAL);
        // The count is reset to 0 before the config request is sent.
        leftTimeText.setText("0");

        // 公告轮播
        loadRewardBanner();
        // 请求次数
        requestCallCount(activity);

        // 积分入口配置
        SettingsNavigator.setVisible(findView(R.id.view_banner_layout),  AppDataStore.getInstance().isExcitationEnabled());

    }

    @Override
    public void loadData() {}

    @Override
    public void initViews() {}

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_tab;
    }


    // 获取次数
    public final void onGetCallTime(){
        // When the daily advert quota is used up, a toast is shown and nothing else happens.
        // Otherwise the reward video is shown with the string "sp001" passed unchanged.
        if (!AppDataStore.getInstance().hasAdvertTimes()){
            ToastUtil.show("今天已经获取足够多次数，先去抽卡或者看看高级召唤吧");
            return;
        }
        AdvertRequester.showAdvertVideo(activity,"sp001");
    }

    /// ////////////////////////////////////////////////////////// 列表

    // 公告轮播
    public final void loadRewardBanner(){
        ApiRequests.loadRewardMessages(getContext(), new NormalCallListCallback(this));
    }


    /// ////////////////////////////////////////////////////////// 事件

    @Override
    public void onClick(View v) {
        // Every click is recorded with SiteManager before the switch, including help taps.
        super.onClick(v);
        // 统计用户流量
        SiteManager.getInstance().recordCallTabSite(activity);

        switch (v.getId()) {
            case R.id.iv_get_call_time: // 获取次数
                onGetCallTime();
                break;
            case R.id.iv_help: // 卡包说明
                GlobalInfoDto infoDto = AppDataStore.getInstance().getGlobalInfo();
                // The rule page opens only when the global info and its H5 URL holder both exist;
                // otherwise the tap does nothing.
                if(infoDto!=null && infoDto.getH5PageUrlVo()!=null ){
                    WebUtils.openUrlInActivity(activity, infoDto.getH5PageUrlVo().ruleCallUrl);
                }
                break;
            case R.id.iv_use_call_time: // 抽卡
                // The selected state of useTimeIcon serves as the flag for remaining draws.
                // Nothing in this class sets it; other code reaches it through getUseTimeIcon.
                if (!useTimeIcon.isSelected()) {
                    ToastUtil.show("没有抽卡次数，先去增加次数吧");
                    return;
                }

                // 展开卡包
                callPanel.expand();
                break;
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof NormalCallEvent) {
            // Before initialization the event is ignored, because onLazyLoad requests the count
            // itself.
            if (initialized) { // 当前页面是否初始化完成
                requestCallCount(activity);
            }
        }
    }

    public final void requestCallList(Activity activity) {

        // A null, destroyed or finishing activity skips the draw request, since the request is
        // tagged with that activity and the callback is given it.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            // 请求参数
            RequestBuilder builder = RequestBuilder.create();
            builder.setRequestTag(activity.toString());
            builder.setPath(ParameterDto.getParamEmptyString());
            builder.setCallback(new NormalCallCardCallback(this, activity));
            ApiService.getInstance().normalCall(builder);
        }
    }

    public final void requestCallCount(Context context) {

        // 请求参数
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(context.toString());
        builder.setPath(ParameterDto.getParamEmptyString());
        builder.setCallback(new NormalCallInfoCallback(this));
        // Sends an empty parameter string to normalCallConfig, and NormalCallInfoCallback receives
        // the response along with this fragment.
        ApiService.getInstance().normalCallConfig(builder);
    }

    // 以下静态方法供监听器访问页面内部状态
    public static VerticalBannerView getBannerView(NormalCallFragment fragment) {
        return fragment.bannerView;
    }

    public static StringBannerAdapter getBannerController(NormalCallFragment fragment) {
        return fragment.bannerController;
    }

    public static StringBannerAdapter setBannerController(NormalCallFragment fragment, StringBannerAdapter controller) {
        // Returns the controller so the caller can assign and use it in one expression.
        fragment.bannerController = controller;
        return controller;
    }

    public static TextView getLeftTimeText(NormalCallFragment fragment) {
        return fragment.leftTimeText;
    }

    public static ImageView getUseTimeIcon(NormalCallFragment fragment) {
        return fragment.useTimeIcon;
    }

    public static void requestCallCountFor(NormalCallFragment fragment, Context context) {
        // This wrapper and requestCallListFor let listener classes start the config or draw
        // request on a given fragment.
        fragment.requestCallCount(context);
    }

    public static void requestCallListFor(NormalCallFragment fragment, Activity activity) {
        fragment.requestCallList(activity);
    }

    public static Activity getHostActivity(NormalCallFragment fragment) {
        return fragment.activity;
    }
}
