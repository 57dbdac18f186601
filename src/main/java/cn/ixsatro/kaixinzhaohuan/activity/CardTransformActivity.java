/*
 * Shows the user's cards and turns the super card passed in the launch intent into a normal card.
 * handleIntent reads superCard, initView finds the views and wires adapters built on first use,
 * and initData requests the card list; that reply and the pager and list events go to listener
 * classes given this activity. The operation button opens a confirm dialog only once normalCard
 * and superCard are both set, and requestTransform sends both ids with its reply going to
 * CardDetailCallback. transformHelper, a CardAnimator, is created on demand and is cancelled and
 * dropped in onDestroy, while the static methods at the bottom forward to fields and members.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseEventActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.CenterLayoutManager;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;
import cn.ixsatro.kaixinzhaohuan.view.CardTransformView;

import app.activity.listener.CardTransformConfirmListener;
import app.activity.listener.CardTransformNavListener;
import app.activity.listener.CardTransformPageListener;
import app.activity.listener.CardTransformItemDecoration;
import app.activity.listener.CardListItemClickListener;
import app.activity.listener.CardListLoadCallback;
import app.activity.listener.CardDetailCallback;
import app.ui.dialog.MessageDialog;
import app.api.request.ApiService;
import app.common.CardAnimator;
import app.core.AppGlobals;
import app.core2.SettingsNavigator;
import net.rentarex.RequestBuilder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardTransformActivity extends BaseEventActivity {
    /**
     * View references filled by initView; initViewPager and initCardList need them set first.
     */
    public ViewPager cardViewPager;
    public TextView operationButton;
    public RecyclerView cardList;

    /**
     * shadowView and the four images are found in initView and handed out by the static getters
     * below.
     */
    public View shadowView;
    //卡牌变化的动画展示 转入超级卡和普通卡
    public ImageView superCardImage, normalCardImage;
    public ImageView boardImage, lightImage;

    public CenterLayoutManager layoutManager;
    public CardVpgAdapter vpgAdapter;
    public CardListAdapter listAdapter;
    /**
     * Created by getTransformHelper on first call and null again after releaseTransformHelper.
     */
    public CardAnimator transformHelper;
    //保存卡牌数据
    public List<CardDto> cards;

    /**
     * superCard comes from the launch intent, while normalCard is never assigned in this class;
     * showTransformDialog waits until both are set.
     */
    public CardDto normalCard, superCard;

    /**
     * Set true in onMessageEvent when a CardsEvent arrives; this class never resets it.
     */
    public boolean cardsEventReceived;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_transfrom;
    }

    /**
     * tv_operation is the only view this class registers for clicks.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_operation) {
            showTransformDialog();
        }
    }

    /**
     * Animations are cancelled before the base teardown, so none keep running against the views of
     * a finished screen.
     */
    @Override
    public void onDestroy() {
        releaseTransformHelper();
        super.onDestroy();
    }

    /**
     * Sticky, as on the card package screen. A pending CardsEvent adds a list request on top of
     * initData's.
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

    /**
     * 初始化视图等
     */
    @Override
    public void initView() {
        // Views are looked up before initViewPager and initCardList, which use those fields.
        initStatusBar(true);
        TitleNavigationbar navigationbar = findViewById(R.id.view_title);
        navigationbar.setDelegate(new CardTransformNavListener(CardTransformActivity.this));
        cardViewPager = findViewById(R.id.vpg_content);
        operationButton = findViewById(R.id.tv_operation);
        cardList = findViewById(R.id.rv_content);

        shadowView = findViewById(R.id.view_shadow);
        superCardImage = findViewById(R.id.iv_card_super);
        normalCardImage = findViewById(R.id.iv_card_normal);
        boardImage = findViewById(R.id.iv_board);
        lightImage = findViewById(R.id.iv_light);
        initViewPager();
        initCardList();
        operationButton.setOnClickListener(this);
    }

    /**
     * Does nothing when no helper exists; afterwards getTransformHelper builds a new CardAnimator.
     */
    public final void releaseTransformHelper() {
        if (transformHelper != null) {
            transformHelper.cancelAll();
            transformHelper = null;
        }
    }

    /**
     * 卡牌列表适配器
     */
    public final CardListAdapter getCardListAdapter() {
        if (listAdapter == null) {
            listAdapter = new CardListAdapter();
            //点击事件监听
            listAdapter.setListener(new CardListItemClickListener(CardTransformActivity.this));
        }
        return listAdapter;
    }

    /**
     * 动画帮助类
     */
    public final CardAnimator getTransformHelper() {
        if (transformHelper == null) {
            transformHelper = new CardAnimator();
        }
        return transformHelper;
    }

    /**
     * 获取卡牌页适配器
     */
    public final CardVpgAdapter getVpgAdapter() {
        if (vpgAdapter == null) {
            vpgAdapter = new CardVpgAdapter();
        }
        return vpgAdapter;
    }

    /**
     * The same list request as the card package screen, but the reply goes to
     * CardListLoadCallback.
     */
    public final void requestCardList() {
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        builder.setPath(ParameterDto.getParamEmptyString());
        builder.setCallback(new CardListLoadCallback(CardTransformActivity.this));
        ApiService.getInstance().cardList(builder);
    }

    /**
     * Created once and shared by initCardList and scrollToCard.
     */
    public CenterLayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new CenterLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        }
        return layoutManager;
    }

    /**
     * After the adapter is attached, the list scrolls to position 0 so it opens on the first item.
     */
    public final void initCardList() {
        cardList.setLayoutManager(getLayoutManager());
        cardList.addItemDecoration(new CardTransformItemDecoration(CardTransformActivity.this));
        cardList.setAdapter(getCardListAdapter());
        getLayoutManager().smoothScrollToPosition(cardList, new RecyclerView.State(), 0);
    }

    /**
     * Same page settings as the card package screen: three offscreen pages on each side and a 50dp
     * gap converted to pixels.
     */
    public final void initViewPager() {
        cardViewPager.setOffscreenPageLimit(3);
        cardViewPager.setPageMargin(SettingsNavigator.dp2px(activity, 50.0F));
        cardViewPager.setAdapter(getVpgAdapter());
        cardViewPager.addOnPageChangeListener(new CardTransformPageListener(CardTransformActivity.this));
    }

    /**
     * Returns with no dialog until both cards are known. The title fills dialog_transform_title
     * with the super card's name and then the normal card's name, and the custom view shows both
     * cards.
     */
    public final void showTransformDialog() {
        if (normalCard == null || superCard == null) {
            return;
        }
        CardTransformView view = new CardTransformView(activity, null);
        view.setSuperCardInfo(superCard.getCardInfo());
        view.setNormalCardInfo(normalCard.getCardInfo());
        MessageDialog.Builder builder = MessageDialog.Builder.newBuilder();
        builder.setTitleText(AppGlobals.getFormattedString(R.string.dialog_transform_title, superCard.getCardInfo
                ().getName(), normalCard.getCardInfo().getName()));
        builder.setTitleSize(15.0F);
        builder.setConfirmText(AppGlobals.getStringById(R.string.dialog_transform_confirm));
        builder.setCancelText(AppGlobals.getStringById(R.string.text_cancel));
        builder.setCustomView(view);
        // Confirm and cancel handling lives in CardTransformConfirmListener.
        builder.setListener(new CardTransformConfirmListener(CardTransformActivity.this));
        builder.setAdTag("tp011");
        builder.show(activity);
    }

    /**
     * 处理转换
     */
    public final void requestTransform() {
        ParamDataDto data = new ParamDataDto();
        //普通卡和超级卡的id，转换为字符串 保存到数据模型
        data.nomalCardId = String.valueOf(normalCard.getCardInfo().getId());
        data.specialCardId = String.valueOf(superCard.getCardInfo().getId());
        ParameterDto<ParamDataDto> dto = ParameterDto.getParamDto();
        dto.data = data;
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        builder.setPath(ParameterDto.getParamString(dto));
        // No progress indicator is shown before this request.
        builder.setCallback(new CardDetailCallback(CardTransformActivity.this));
        //请求转换卡片
        ApiService.getInstance().transformCard(builder);
    }

    /**
     * The card travels as a Serializable extra under the key that handleIntent reads.
     */
    public static void start(Context context, CardDto card) {
        Intent intent = new Intent(context, CardTransformActivity.class);
        // Read back with getSerializableExtra in handleIntent, so the key must match there.
        intent.putExtra("superCard", card);
        context.startActivity(intent);
    }

    /**
     * superCard is null when the extra is absent, which makes showTransformDialog return early.
     */
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        superCard = (CardDto) intent.getSerializableExtra("superCard");
    }

    /**
     * 对外部数据进行加载 网络请求获取数据
     */
    @Override
    public void initData() {
        // Only the card list is requested here; this screen has no banner.
        requestCardList();
    }

    /**
     * Unlike the card package version, it only scrolls; the card argument changes no button state.
     */
    public final void scrollToCard(CardDto card, int position) {
        getLayoutManager().smoothScrollToPosition(cardList, new RecyclerView.State(), position);
    }

    /**
     * Each static method below takes an activity and makes exactly one field read or member call
     * on it.
     */
    public static Activity getHostActivity(CardTransformActivity a) {
        return a.activity;
    }

    public static ViewPager getCardViewPager(CardTransformActivity a) {
        return a.cardViewPager;
    }

    public static View getShadowView(CardTransformActivity a) {
        return a.shadowView;
    }

    public static ImageView getSuperCardImage(CardTransformActivity a) {
        return a.superCardImage;
    }

    public static ImageView getNormalCardImage(CardTransformActivity a) {
        return a.normalCardImage;
    }

    public static ImageView getBoardImage(CardTransformActivity a) {
        return a.boardImage;
    }

    public static ImageView getLightImage(CardTransformActivity a) {
        return a.lightImage;
    }

    public static void requestTransform(CardTransformActivity a) {
        a.requestTransform();
    }

    public static CardAnimator getTransformHelper(CardTransformActivity a) {
        return a.getTransformHelper();
    }

    public static CardListAdapter getCardListAdapter(CardTransformActivity a) {
        return a.getCardListAdapter();
    }

    public static CardVpgAdapter getVpgAdapter(CardTransformActivity a) {
        return a.getVpgAdapter();
    }

    public static void scrollToCard(CardTransformActivity a, CardDto card, int position) {
        a.scrollToCard(card, position);
    }
}
