/*
 * Shows the signed-in user's profile, a set of shortcut buttons and a banner of ad sites.
 * initViews binds the text and image views, routes every shortcut to onClick and sets up the
 * banner. loadData fills the profile from AppDataStore and gives the banner its sites. The banner
 * and loadBanner share one adapter from getBannerAdapter, so data set later reaches the banner
 * that is already running. A sticky EventBus subscription redraws the profile whenever a
 * UserUIEvent arrives.
 */
package cn.ixsatro.kaixinzhaohuan.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.activity.AboutActivity;
import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;
import cn.ixsatro.kaixinzhaohuan.activity.CombindRecordsActivity;
import cn.ixsatro.kaixinzhaohuan.activity.FeedbackV2Activity;
import cn.ixsatro.kaixinzhaohuan.activity.InviteFriendsActivity;
import cn.ixsatro.kaixinzhaohuan.activity.PersonalDataActivity;
import cn.ixsatro.kaixinzhaohuan.data.constant.AdSite;
import cn.ixsatro.kaixinzhaohuan.data.event.BaseEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.UserUIEvent;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;
import cn.ixsatro.kaixinzhaohuan.ui.adapter.ResourceSiteBannerAdapter;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.base.BaseEventFragment;

import com.youth.banner.Banner;

import app.signin.SignInDialog;
import app.ui.fragment.MineBannerClickListener;
import app.common.SiteManager;
import app.common.ImageLoaderUtil;
import app.common.AppDataStore;
import app.web.WebUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineFragment extends BaseEventFragment {
    public ImageView avatarView;
    public TextView nameView, luckView, cardView;
    public ResourceSiteBannerAdapter bannerAdapter; // banner适配器

    /**
     * Gives code that holds a MineFragment access to its host activity field.
     */
    public static Activity getHostActivity(MineFragment f) { return f.activity; }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Creates the adapter on the first call and returns that same instance afterwards, whichever
     * of setupBanner or loadBanner runs first.
     */
    public final ResourceSiteBannerAdapter getBannerAdapter() {
        if(null == bannerAdapter) {
            bannerAdapter = new ResourceSiteBannerAdapter();
        }
        return bannerAdapter;
    }


    @Override
    public void initViews() {
        // 头像
        avatarView = findView(R.id.iv_head);
        // 昵称
        nameView = findView(R.id.tv_name);
        luckView= findView(R.id.tv_lucky);
        cardView= findView(R.id.tv_card);

        // 点击事件
        findView(R.id.iv_modify).setOnClickListener(this);
        findView(R.id.iv_card).setOnClickListener(this);
        findView(R.id.iv_composite_record).setOnClickListener(this);
        findView(R.id.iv_sign_in).setOnClickListener(this);
        findView(R.id.iv_invite).setOnClickListener(this);
        findView(R.id.iv_customer_service).setOnClickListener(this);
        findView(R.id.iv_feedback).setOnClickListener(this);
        findView(R.id.iv_about).setOnClickListener(this);
        findView(R.id.view_card).setOnClickListener(this);
        // The avatar, name and edit icon all get this listener; onClick sends all three to the
        // same screen.
        findView(R.id.iv_head).setOnClickListener(this);
        nameView.setOnClickListener(this);

        // The layout's banner view is passed to setupBanner, whose parameter types it for resource
        // sites and this adapter.
        Banner banner = findView(R.id.view_banner);
        setupBanner(banner);
    }

    /**
     * 获取需要显示的banner广告列表
     */
    public final void loadBanner() {
        List<ResourceSiteListVo> data  = AppDataStore.getInstance().getResourceSites(AdSite.MINE_BANNER);
        // A null or empty list hides the whole banner area. A later non-empty list makes it
        // visible again.
        if (null == data || data.isEmpty()) {
            findView(R.id.view_banner_layout).setVisibility(View.GONE);
            return;
        }
        findView(R.id.view_banner_layout).setVisibility(View.VISIBLE);
        // 要显示的内容
        getBannerAdapter().setDatas(data);
    }



    /**
     * 刷新用户的显示
     */
    public final void refreshUserInfo() {
        UserDto user = AppDataStore.getInstance().getUser();
        // With no user, the views keep whatever they showed before, including earlier values after
        // a sign-out.
        if (null == user) {
            // 未登录的状态不显示
            return;
        }
        // The image loader shows a placeholder in avatarView while the user's avatar loads.
        ImageLoaderUtil.loadWithPlaceholder(user.headAvatar, avatarView);
        nameView.setText(user.nickname);
        luckView.setText(user.luckNum);
        cardView.setText(user.myCardpack); //卡包数

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The site is recorded for every click, before the switch picks a target.
        SiteManager.getInstance().recordMineTabSite(activity);
        switch (v.getId()) {
            case R.id.iv_modify:case R.id.tv_name:
            case R.id.iv_head:
                // 跳转到个人信息界面
                PersonalDataActivity.start(activity);
                break;
            case R.id.iv_invite:
                InviteFriendsActivity.launch(activity);
                break;
            case R.id.iv_composite_record:
                // This is the only target here that gets getContext() instead of the activity
                // field.
                CombindRecordsActivity.start(getContext());
                break;
            case R.id.view_card:
            case R.id.iv_card:
                // 卡包
                CardPackageActivity.start(activity);
                break;
            case R.id.iv_sign_in:
                // 签到
                SignInDialog dialog = new SignInDialog(activity);
                dialog.show();
                break;
            case R.id.iv_customer_service:
                {
                    GlobalInfoDto dto = AppDataStore.getInstance().getGlobalInfo();
                    // Without global info or its H5 page object, onClick returns here and nothing
                    // opens; the click was already recorded above.
                    if (null == dto || null == dto.getH5PageUrlVo()){
                        return;
                    }
                    WebUtils.openUrlInActivity(activity, dto.getH5PageUrlVo().service);
                }
                break;
            case R.id.iv_feedback:
                // 意见反馈
                FeedbackV2Activity.launch(activity);
                break;
            case R.id.iv_about:
                // 关于
                AboutActivity.start(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        refreshUserInfo();
        loadBanner();
    }

    // EventBus
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof UserUIEvent) {
            // Other event types are left entirely to the base class.
            refreshUserInfo();
        }
    }

    /**
     * 初始化banner
     */
    public final void setupBanner(Banner<ResourceSiteListVo, ResourceSiteBannerAdapter> banner) {
        // Registers this fragment with the banner as its lifecycle owner.
        banner.addBannerLifecycleObserver(this);
        banner.setAdapter(getBannerAdapter());
        // Banner clicks go to a listener that holds this fragment, which can reach the host
        // activity through getHostActivity.
        banner.setOnBannerListener(new MineBannerClickListener(this));
        banner.start();
    }
}
