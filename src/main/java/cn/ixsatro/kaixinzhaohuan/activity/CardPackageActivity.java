/*
 * Shows the user's cards as a pager and a horizontal thumbnail list under a scrolling banner, and
 * lets them give a card away, ask for one, or turn an owned super card into a normal one. initView
 * finds the views and wires them to adapters and a layout manager that are built on first use;
 * initData then requests the banner list and the card list, and each reply goes to a listener
 * class that is given this activity. selectedCard is the shared state: this class only reads it,
 * in onClick, refreshOperationButton, requestGiveCard and shareAskCard. Giving and asking both
 * start from a ShareDialog and end in showShareDialog, while the static methods at the bottom
 * forward to fields and members of a given activity.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.adapter.CardListAdapter;
import cn.ixsatro.kaixinzhaohuan.adapter.CardVpgAdapter;
import cn.ixsatro.kaixinzhaohuan.data.event.BaseEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.CardsEvent;
import cn.ixsatro.kaixinzhaohuan.data.model.ParamDataDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseEventActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.CenterLayoutManager;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;
import cn.third.verticalbannerview.VerticalBannerView;

import app.activity.listener.CardPackageCardClickListener;
import app.activity.listener.CardPackageDataCallback;
import app.activity.listener.CardPackageGiveShareListener;
import app.activity.listener.CardPackageGiveCallback;
import app.activity.listener.CardPackageItemDecoration;
import app.activity.listener.CardPackageListCallback;
import app.activity.listener.CardPackageNavListener;
import app.activity.listener.CardPackagePageListener;
import app.activity.listener.CardPackageQrCallback;
import app.activity.listener.CardPackageShareCallback;
import app.activity.listener.CardPackageQqShareCallback;
import app.activity.listener.CardPackageAskShareListener;

import app.ui.banner.DefaultHorseLampBannerAdapter;
import app.ui.dialog.ShareDialog;
import app.api.request.ApiRequests;
import app.api.request.ApiService;
import app.common.AppDataStore;
import app.common.AppUtils;
import app.core2.SettingsNavigator;
import app.dialog.ProgressHelper;
import net.rentarex.RequestBuilder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 卡包
 */
public class CardPackageActivity extends BaseEventActivity {
    /**
     * View references filled by initView; they stay null until then, so every init helper that
     * touches them has to run after the findViewById calls.
     */
    public VerticalBannerView bannerView;
    public ViewPager viewPager;

    public TextView sendButton;
    public TextView operationButton;

    public RecyclerView cardList;
    public CenterLayoutManager layoutManager;

    /**
     * Built on demand by getBannerAdapter, so read it through the getter rather than the field,
     * which may still be null.
     */
    public DefaultHorseLampBannerAdapter bannerAdapter;

    /**
     * vpgAdapter and listAdapter are likewise created by their getters on first call and then
     * reused.
     */
    public CardVpgAdapter vpgAdapter;
    public CardListAdapter listAdapter;
    public List<CardDto> cards;
    /**
     * Set true in onMessageEvent when a CardsEvent arrives; this class never resets it.
     */
    public boolean cardsEventReceived;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_package;
    }

    /**
     * Handles the three views registered in initView. The call icon opens the main screen at its
     * call section and closes this one, and send opens the give dialog. The operation button does
     * nothing with no selected card, opens the transform screen for an owned super card, and
     * otherwise shows the ask dialog.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_call) {
            MainActivity.startAtCall(activity);
            finish();
        } else if (id == R.id.tv_send) {
            showSendDialog();
        } else if (id == R.id.tv_operation) {
            if (selectedCard == null) {
                return;
            }
            if (!selectedCard.hasCard()) {
                showNoCardDialog();
                return;
            }
            if (selectedCard.getCardInfo().isSuperCard()) {
                //向普通卡转换
                CardTransformActivity.start(activity, selectedCard);
            } else {
                showNoCardDialog();
            }
        }
    }

    /**
     * Sticky, so a CardsEvent posted before this screen registered still arrives on registration.
     * That triggers a list request in addition to the one from initData. It runs on the main
     * thread, so the handler may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof CardsEvent) {
            //卡牌更新
            cardsEventReceived = true;
            requestCardList();
        }
    }

    public DefaultHorseLampBannerAdapter getBannerAdapter() {
        if (bannerAdapter == null) {
            bannerAdapter = new DefaultHorseLampBannerAdapter();
        }
        return bannerAdapter;
    }

    /**
     * The click listener is attached only when the adapter is created, so repeated calls return
     * the same adapter with the same listener.
     */
    public final CardListAdapter getCardListAdapter() {
        if (listAdapter == null) {
            listAdapter = new CardListAdapter();
            listAdapter.setListener(new CardPackageCardClickListener(CardPackageActivity.this));
        }
        return listAdapter;
    }

    /**
     * 获取卡牌适配器
     */
    public final CardVpgAdapter getCardVpgAdapter() {
        if (vpgAdapter == null) {
            vpgAdapter = new CardVpgAdapter();
        }
        return vpgAdapter;
    }

    /**
     * Asks for the card list with an empty parameter string; CardPackageListCallback gets the
     * reply. The tag is the activity's toString, so every request from this screen shares one tag.
     */
    public final void requestCardList() {
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        builder.setPath(ParameterDto.getParamEmptyString());
        builder.setCallback(new CardPackageListCallback(CardPackageActivity.this));
        ApiService.getInstance().cardList(builder);
    }

    /**
     * Created once and shared by initContentList and scrollToCard, so both scroll the same
     * horizontal list.
     */
    public CenterLayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new CenterLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        }
        return layoutManager;
    }

    /**
     * Loads the lamp list; the result goes to CardPackageDataCallback.
     */
    public final void loadLampList() {
        ApiRequests.loadLampList(activity, new CardPackageDataCallback(CardPackageActivity.this));
    }

    /**
     * Called from initView after bannerView is found, and the adapter is set before start() so the
     * banner has one when it begins.
     */
    public final void initBanner() {
        bannerView.setAdapter(getBannerAdapter());
        bannerView.start();
    }

    /**
     * Launches with no extras, unlike CardTransformActivity.start, which passes the card to
     * convert.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CardPackageActivity.class);
        context.startActivity(intent);
    }

    /**
     * Needs selectedCard to be non-null. The card id goes to initiativeSendCard, and useQrCode is
     * handed unchanged to CardPackageGiveCallback.
     */
    public final void requestGiveCard(boolean useQrCode) {
        ProgressHelper.showProgress(activity, false);
        ParamDataDto data = new ParamDataDto();
        data.cardId = selectedCard.getCardInfo().getIdString();
        // The wrapped dto becomes the request path through getParamString, the same way
        // requestSendRecord builds its path.
        ParameterDto<ParamDataDto> dto = ParameterDto.getParamDto();
        dto.data = data;
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        builder.setPath(ParameterDto.getParamString(dto));
        builder.setCallback(new CardPackageGiveCallback(CardPackageActivity.this, useQrCode));
        ApiService.getInstance().initiativeSendCard(builder);
    }

    /**
     * The card in focus. Only onClick checks it for null; refreshOperationButton, requestGiveCard
     * and shareAskCard all call through it directly.
     */
    public CardDto selectedCard;

    /**
     * Starts two independent requests, whose callbacks may arrive in either order.
     */
    @Override
    public void initData() {
        loadLampList();
        requestCardList();
    }

    /**
     * The card only decides whether send is visible, shown for an owned card; position alone
     * drives the scroll of the thumbnail list.
     */
    public final void scrollToCard(CardDto card, int position) {
        SettingsNavigator.setVisible(sendButton, card.hasCard());
        getLayoutManager().smoothScrollToPosition(cardList, new RecyclerView.State(), position);
    }

    /**
     * Both branches share the same title and link and differ only in the callback. The QR callback
     * gets asking and message, while the QQ share callback also gets title and link. message may be
     * null, as shareAskCard passes.
     */
    public final void showShareDialog(boolean asking, boolean useQrCode, String qrContent, String title, String
            message) {
        if (useQrCode) {
            AppUtils.downloadImage(activity, title, qrContent, new CardPackageQrCallback
                    (CardPackageActivity.this, asking, message));
        } else {
            AppUtils.downloadImage(activity, title, qrContent,
                    new CardPackageQqShareCallback(CardPackageActivity.this, title, qrContent, asking,
                            message));
        }
    }

    /**
     * Every view is looked up before initBanner, initViewPager and initContentList run, because
     * those helpers dereference the view fields and would throw if called first.
     */
    @Override
    public void initView() {
        initStatusBar(true);
        TitleNavigationbar navigationbar = findViewById(R.id.view_title);
        navigationbar.setDelegate(new CardPackageNavListener(CardPackageActivity.this));
        bannerView = findViewById(R.id.view_banner);
        viewPager = findViewById(R.id.vpg_content);
        sendButton = findViewById(R.id.tv_send);
        operationButton = findViewById(R.id.tv_operation);
        cardList = findViewById(R.id.rv_content);
        initBanner();
        initViewPager();
        initContentList();
        sendButton.setOnClickListener(this);
        operationButton.setOnClickListener(this);
        findViewById(R.id.iv_call).setOnClickListener(this);
    }

    /**
     * Builds the ask-for-card link and returns without sharing if global info, its H5 url holder
     * or the askCard url is missing or empty.
     */
    public final void shareAskCard(boolean useQrCode) {
        GlobalInfoDto data = AppDataStore.getInstance().getGlobalInfo();
        if (data == null || data.getH5PageUrlVo() == null) {
            return;
        }
        if (TextUtils.isEmpty(data.getH5PageUrlVo().askCard)) {
            return;
        }
        // Example: askCard "base", card id 7 and account id 9 give "base?cardId=7&accountId=9".
        String content = String.format("%s?cardId=%s&accountId=%s", data.getH5PageUrlVo().askCard,
                selectedCard.getCardInfo().getId(), AppDataStore.getInstance().getAccountId());
        // asking is true here, the title is the shareListVo askForCard text, and no message is
        // passed.
        showShareDialog(true, useQrCode, content, data.shareListVo.askForCard, null);
    }

    /**
     * share becomes isCallWechat, 1 for true and 0 for false, and the same flag also goes to
     * CardPackageShareCallback. No progress indicator is shown here, unlike requestGiveCard.
     */
    public final void requestSendRecord(String id, boolean share) {
        ParamDataDto data = new ParamDataDto();
        data.sendRecordId = id;
        data.isCallWechat = share ? 1 : 0;
        ParameterDto<ParamDataDto> dto = ParameterDto.getParamDto();
        dto.data = data;
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        builder.setPath(ParameterDto.getParamString(dto));
        builder.setCallback(new CardPackageShareCallback(CardPackageActivity.this, share));
        ApiService.getInstance().callWechat(builder);
    }

    /**
     * Keeps three pages on each side of the current one alive and puts a 50dp gap between pages,
     * converted to pixels for the screen density.
     */
    public final void initViewPager() {
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(SettingsNavigator.dp2px(activity, 50.0F));
        viewPager.setAdapter(getCardVpgAdapter());
        viewPager.addOnPageChangeListener(new CardPackagePageListener(CardPackageActivity.this));
    }

    /**
     * The label defaults to the get-from-circle text, and only an owned super card switches it to
     * the transform text. Send is shown only for owned cards, matching scrollToCard.
     */
    public final void refreshOperationButton() {
        operationButton.setText(R.string.mine_card_get_from_wechat_circle);
        if (selectedCard.hasCard()) {
            operationButton.setText(selectedCard.getCardInfo().isSuperCard() ? R.string
                    .mine_card_transform_title : R.string.mine_card_get_from_wechat_circle);
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
        }
    }

    /**
     * After the adapter is attached, the list scrolls to position 0 so it opens on the first item.
     */
    public final void initContentList() {
        cardList.setLayoutManager(getLayoutManager());
        cardList.addItemDecoration(new CardPackageItemDecoration(CardPackageActivity.this));
        cardList.setAdapter(getCardListAdapter());
        getLayoutManager().smoothScrollToPosition(cardList, new RecyclerView.State(), 0);
    }

    /**
     * Offered when the user has no card to act on; the description is hidden and the choice goes
     * to CardPackageAskShareListener.
     */
    public final void showNoCardDialog() {
        ShareDialog dialog = new ShareDialog(activity);
        dialog.hideDescription();
        dialog.setCallback(new CardPackageAskShareListener(CardPackageActivity.this));
        dialog.show();
    }

    /**
     * The same dialog, with the description left as the dialog sets it, and with choices going to
     * CardPackageGiveShareListener.
     */
    public final void showSendDialog() {
        ShareDialog dialog = new ShareDialog(activity);
        dialog.setCallback(new CardPackageGiveShareListener(CardPackageActivity.this));
        dialog.show();
    }

    /**
     * Each static method below takes an activity and makes exactly one field read or member call
     * on it, nothing more.
     */
    public static Activity getHostActivity(CardPackageActivity a) {
        return a.activity;
    }

    public static ViewPager getViewPager(CardPackageActivity a) {
        return a.viewPager;
    }

    public static CardListAdapter getCardListAdapter(CardPackageActivity a) {
        return a.getCardListAdapter();
    }

    public static CardVpgAdapter getCardVpgAdapter(CardPackageActivity a) {
        return a.getCardVpgAdapter();
    }

    public static void scrollToCard(CardPackageActivity a, CardDto card, int position) {
        a.scrollToCard(card, position);
    }

    public static void refreshOperationButton(CardPackageActivity a) {
        a.refreshOperationButton();
    }

    public static void requestGiveCard(CardPackageActivity a, boolean useQrCode) {
        a.requestGiveCard(useQrCode);
    }

    /**
     * Arguments keep the instance method's order, with asking before useQrCode.
     */
    public static void showShareDialog(CardPackageActivity a, boolean asking, boolean useQrCode, String qrContent,
                                       String title, String message) {
        a.showShareDialog(asking, useQrCode, qrContent, title, message);
    }

    public static void requestSendRecord(CardPackageActivity a, String id, boolean share) {
        a.requestSendRecord(id, share);
    }

    public static void shareAskCard(CardPackageActivity a, boolean useQrCode) {
        a.shareAskCard(useQrCode);
    }
}
