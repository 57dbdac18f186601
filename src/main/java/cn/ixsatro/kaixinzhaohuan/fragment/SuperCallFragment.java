/*
 * Runs the super draw page, which uses the same layout and flow as the normal draw page. It
 * differs in the super background and panel type, the special call endpoints, and a get-draws
 * button that opens the treasure tab of MainActivity. onLazyInit finds the views and wires the
 * clicks. onLazyLoad then resets the count and requests the banner messages and the special call
 * config. Listener and callback classes receive this fragment and reach its views and requests
 * through the static accessors at the end.
 */
package cn.ixsatro.kaixinzhaohuan.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.event.BaseEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.SuperCallEvent;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.base.LazyFragment;
import cn.ixsatro.kaixinzhaohuan.view.CallPanelView;
import cn.third.verticalbannerview.VerticalBannerView;

import app.web.WebUtils;
import app.common.AppDataStore;
import app.common.SiteManager;
import app.api.request.ApiRequests;
import app.api.request.ApiService;
import app.fragment.listener.SuperCallCardCallback;
import app.fragment.listener.SuperCallInfoCallback;
import app.fragment.listener.SuperCallListCallback;
import app.fragment.listener.SuperCallPanelListener;
import app.ui.banner.StringBannerAdapter;
import app.core2.util.ToastUtil;
import app.core2.SettingsNavigator;
import net.rentarex.RequestBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 超级抽卡
 */
public class SuperCallFragment extends LazyFragment {

    // 公告轮播
    public VerticalBannerView bannerView;
    /**
     * Stays null until setBannerController assigns it.
     */
    public StringBannerAdapter bannerController;
    // 背景图
    public ImageView bgImage;

    // 卡包面板
    public CallPanelView callPanel;

    // UI
    public ImageView helpIcon;
    public TextView leftTimeText;
    public ImageView getTimeIcon, useTimeIcon;


    @Override
    public void onLazyInit() {
        // 公告
        bannerView = findView(R.id.view_banner);
        // 背景图片
        bgImage = findView(R.id.iv_call_bg);
        // 卡包规则说明
        helpIcon = findView(R.id.iv_help);
        // Panel
        callPanel = findView(R.id.view_call_panel);

        // 左侧可用次数
        leftTimeText = findView(R.id.tv_left_time);
        // 获取次数
        getTimeIcon = findView(R.id.iv_get_call_time);
        useTimeIcon = findView(R.id.iv_use_call_time);
        getTimeIcon.setOnClickListener(this);
        useTimeIcon.setOnClickListener(this);
        findView(R.id.iv_help).setOnClickListener(this);

        // The panel listener receives this fragment; the draw request itself is reachable through
        // requestSuperCallListFor.
        callPanel.setCallback(new SuperCallPanelListener(this));

        // Replaces the shared layout's get-times icon, since in this fragment it opens the treasure tab
        // instead of an ad.
        getTimeIcon.setImageResource(R.mipmap.bt_sy_huoqucishu2);
    }

    /**
     * Sets the super-specific background and panel type on the shared layout and resets the count
     * to 0. It then requests the banner messages and the special call config, so onLazyInit must
     * have found these views first.
     */
    @Override
    public void onLazyLoad() {
        // 背景
        bgImage.setImageResource(R.mipmap.bg_sy_h);

        // 类型
        callPanel.setCallType(CallPanelView.CallType.SUPER);

        // UI
        leftTimeText.setText("0");

        // 公告轮播
        loadRewardBanner();
        // 请求次数
        requestSuperCallCount(activity);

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


    /// ////////////////////////////////////////////////////////// 列表

    // 公告轮播
    public final void loadRewardBanner(){
        ApiRequests.loadRewardMessages(getContext(), new SuperCallListCallback(this));
    }


    /// ////////////////////////////////////////////////////////// 事件

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 统计用户流量
        SiteManager.getInstance().recordCallTabSite(activity);

        switch (v.getId()) {
            case R.id.iv_get_call_time: // 获取次数
                // There is no ad quota check here; getting more super draws always goes to the
                // treasure tab.
                MainActivity.startAtTreasure(activity);
                break;
            case R.id.iv_help: // 卡包说明
                GlobalInfoDto infoDto = AppDataStore.getInstance().getGlobalInfo();
                // Opens the same rule URL as the normal page, and only when the global info and
                // its H5 URL holder both exist.
                if(infoDto!=null && infoDto.getH5PageUrlVo()!=null ){
                    WebUtils.openUrlInActivity(activity, infoDto.getH5PageUrlVo().ruleCallUrl);
                }
                break;
            case R.id.iv_use_call_time: // 抽卡
                // The selected state of useTimeIcon stands for having draws left. This class never
                // sets it; other code reaches it through getUseTimeIcon.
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
        // Sticky SuperCallEvent: the special call config is requested again, only once the page is
        // initialized.
        if (event instanceof SuperCallEvent) {
            if (initialized) {
                requestSuperCallCount(activity);
            }
        }
    }

    public final void requestSuperCallList(Activity activity) {

        // A null, destroyed or finishing activity skips the special draw request, since the
        // request is tagged with that activity and the callback is given it.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {

            // 请求参数
            RequestBuilder builder = RequestBuilder.create();
            builder.setRequestTag(activity.toString());
            builder.setPath(ParameterDto.getParamEmptyString());
            builder.setCallback(new SuperCallCardCallback(this, activity));
            ApiService.getInstance().specialCall(builder);
        }
    }

    /**
     * Sends an empty parameter string to specialCallConfig, and SuperCallInfoCallback receives the
     * response along with this fragment. There is no activity check here, unlike
     * requestSuperCallList.
     */
    public final void requestSuperCallCount(Context context) {

        // 请求参数
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(context.toString());
        builder.setPath(ParameterDto.getParamEmptyString());
        builder.setCallback(new SuperCallInfoCallback(this));
        ApiService.getInstance().specialCallConfig(builder);
    }

    // 以下静态方法供监听器访问页面内部状态
    public static VerticalBannerView getBannerView(SuperCallFragment fragment) {
        return fragment.bannerView;
    }

    public static StringBannerAdapter getBannerController(SuperCallFragment fragment) {
        return fragment.bannerController;
    }

    public static StringBannerAdapter setBannerController(SuperCallFragment fragment, StringBannerAdapter controller) {
        // Returns the controller so the caller can assign and use it in one expression.
        fragment.bannerController = controller;
        return controller;
    }

    public static TextView getLeftTimeText(SuperCallFragment fragment) {
        return fragment.leftTimeText;
    }

    public static ImageView getUseTimeIcon(SuperCallFragment fragment) {
        return fragment.useTimeIcon;
    }

    public static void requestSuperCallCountFor(SuperCallFragment fragment, Context context) {
        // This wrapper and requestSuperCallListFor let listener classes start the config or draw
        // request on a given fragment.
        fragment.requestSuperCallCount(context);
    }

    public static void requestSuperCallListFor(SuperCallFragment fragment, Activity activity) {
        fragment.requestSuperCallList(activity);
    }

    public static Activity getHostActivity(SuperCallFragment fragment) {
        // Exposes the activity field inherited from LazyFragment.
        return fragment.activity;
    }
}
