package cn.ixsatro.kaixinzhaohuan.activity;

import apiserver.Waits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import apiserver.CardSeed;

import app.api.request.ApiService;
import app.common.AppDataStore;
import app.common.WxShareHelper;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParamDataDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsCompoundVo;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.rentarex.RequestBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The card screens against the API stand-in, each with a fresh account. */
@RunWith(RobolectricTestRunner.class)
public class CardScreensTest {
    static final int QINGLONG = 1, BAIHU = 2, JINLONG = 7;
    Application app;
    String accountId;

    /**
     * The key "cardId" fills cardId and any other key fills goodsId; cardParam("goodsId", "104")
     * gives a body whose data carries goodsId 104.
     */
    public static String cardParam(String key, String value) {
        ParamDataDto data = new ParamDataDto();
        if (key.equals("cardId")) data.cardId = value;
        else data.goodsId = value;
        ParameterDto<ParamDataDto> dto = ParameterDto.getParamDto();
        dto.data = data;
        return ParameterDto.getParamString(dto);
    }

    /** Runs one request of the app's own request layer and waits for its data. */
    public static Object call(String path, Consumer<RequestBuilder> api) throws InterruptedException {
        // The first argument goes to setPath, and callers pass the body built by cardParam;
        // Waits.request supplies the callback and returns its data.
        return Waits.request(cb -> api.accept(RequestBuilder.create().setPath(path).setCallback(cb)));
    }

    @Before
    public void signIn() throws Exception {
        app = Waits.signIn();
        accountId = AppDataStore.getInstance().getAccountId();
    }

    static int indexOf(List<CardDto> cards, int id) {
        // A missing card fails the test with its id.
        for (int i = 0; i < cards.size(); i++) if (cards.get(i).getCardInfo().getId() == id) return i;
        throw new AssertionError("no card " + id);
    }

    CardPackageActivity openPackageAt(int cardId) throws InterruptedException {
        CardPackageActivity a = Robolectric.buildActivity(CardPackageActivity.class).setup().get();
        // Both the list and the selection must be loaded before paging; the idle afterwards lets
        // the page change update selectedCard before it is checked.
        Waits.until(() -> a.cards != null && a.selectedCard != null);
        a.viewPager.setCurrentItem(indexOf(a.cards, cardId));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cardId, a.selectedCard.getCardInfo().getId());
        return a;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The class is asserted first, so a wrong screen fails here rather than later.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void givingACardToAWechatFriendLowersItsCountAndRecordsTheSend() throws Exception {
        // Two are given, so one send leaves 1.
        CardSeed.give(accountId, BAIHU, 2);
        CardPackageActivity a = openPackageAt(BAIHU);
        int position = indexOf(a.cards, BAIHU);
        assertEquals(View.VISIBLE, a.sendButton.getVisibility());

        // WeChat installed: its requests are kept here
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI wechat = WxShareHelper.getInstance().api;
        // The proxy answers isWXAppInstalled with true, records sendReq (returning add's true) and
        // passes every other call to the original api.
        WxShareHelper.getInstance().api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class[]{IWXAPI.class}, (proxy, method, args) -> method.getName().equals("isWXAppInstalled") ? true
                        : method.getName().equals("sendReq") ? sent.add((BaseReq) args[0]) : method.invoke(wechat, args));
        try {
            a.sendButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.view_wechat_friend).performClick();
            // initiative_send_card, the share image with its QR code, call_wechat, then the list again
            Waits.until(() -> a.cards.get(position).getNum() == 1);
        } finally {
            // Restored in finally, so a timeout doesn't leave the proxy in place for other tests.
            WxShareHelper.getInstance().api = wechat;
        }
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        assertEquals(1, CardSeed.count(accountId, BAIHU));

        // The title bar's right text opens the give records, which hold the one send.
        a.findViewById(R.id.tv_right).performClick();
        GiveRecordsActivity records = next(a, GiveRecordsActivity.class);
        Waits.until(() -> records.dataList.size() == 1);
    }

    @Test
    public void transformingASuperCardTurnsItIntoTheChosenNormalCard() throws Exception {
        CardSeed.give(accountId, JINLONG, 1);
        CardPackageActivity a = openPackageAt(JINLONG);
        a.operationButton.performClick();
        CardTransformActivity t = next(a, CardTransformActivity.class);
        // The normal card starts out as QINGLONG.
        Waits.until(() -> t.normalCard != null);
        assertEquals(QINGLONG, t.normalCard.getCardInfo().getId());

        t.operationButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // the animation runs to its end, then transform_card and the reward dialog
        Waits.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_card) != null);
        // the old card shrinks evenly before the new one shows, not mirrored
        Animation shake = t.transformHelper.shakeAnimation;
        Transformation end = new Transformation();
        // Sampling at start plus duration gives the transform at the animation's end.
        shake.getTransformation(shake.getStartTime() + shake.getDuration(), end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        // Equal x and y scale, within 0.01, means an even shrink rather than a mirror.
        assertEquals(m[Matrix.MSCALE_Y], m[Matrix.MSCALE_X], 0.01f);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_operation).performClick();
        assertTrue(t.isFinishing());
        assertEquals(0, CardSeed.count(accountId, JINLONG));
        // JINLONG stays in the list with a count of 0.
        Waits.until(() -> a.cards.get(indexOf(a.cards, QINGLONG)).getNum() == 1
                && a.cards.get(indexOf(a.cards, JINLONG)).getNum() == 0);
    }

    /**
     * Seeds three BAIHU and composes goods 104 through the app's request layer, returning the new
     * record's makeUpId.
     */
    String composeRecord() throws InterruptedException {
        CardSeed.give(accountId, BAIHU, 3);
        AppResponseDto<?> result = (AppResponseDto<?>) call(cardParam("goodsId", "104"), ApiService.getInstance()::goodsCompound);
        return ((GoodsCompoundVo) result.data).makeUpId;
    }

    @Test
    public void aSuccessfulCompositeRecordOpensItsAwardForm() throws Exception {
        String makeUpId = composeRecord();
        CombindRecordsActivity c = Robolectric.buildActivity(CombindRecordsActivity.class).setup().get();
        Waits.until(() -> c.dataList.size() == 1);
        // row 0 is the header
        c.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_submit).performClick();
        CommitDataActivity form = next(c, CommitDataActivity.class);
        assertEquals(makeUpId, form.makeUpId);
    }

    @Test
    public void submittingTheAwardInfoShowsTheServiceContacts() throws Exception {
        String makeUpId = composeRecord();
        Intent intent = new Intent(app, CommitDataActivity.class).putExtra("id", makeUpId);
        CommitDataActivity form = Robolectric.buildActivity(CommitDataActivity.class, intent).setup().get();
        form.qqInput.setText("10086");
        // Back with a typed QQ does not finish; the dialog it shows is closed with cancel to stay
        // on the form.
        form.onBackPressed();
        assertFalse(form.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();

        form.phoneInput.setText("13800138000");
        form.submitButton.performClick();
        Waits.until(form::isFinishing);
        CommitSuccessActivity done = next(form, CommitSuccessActivity.class);
        assertEquals("客服QQ：800012345", done.qqText.getText().toString());
        done.findViewById(R.id.tv_qq_group_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // opened without the contacts, a copy tap copies nothing
        Robolectric.buildActivity(CommitSuccessActivity.class).setup().get().findViewById(R.id.tv_qq_copy).performClick();
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // More reward leads back to MainActivity.
        done.findViewById(R.id.tv_more_reward).performClick();
        Intent main = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void giveRecordsArePagedByTen() throws Exception {
        // Eleven sends make eleven records: page 1 holds ten and page 2 the last one, so pageIndex
        // ends at 2.
        CardSeed.give(accountId, QINGLONG, 11);
        for (int i = 0; i < 11; i++) {
            call(cardParam("cardId", String.valueOf(QINGLONG)), ApiService.getInstance()::initiativeSendCard);
        }
        GiveRecordsActivity records = Robolectric.buildActivity(GiveRecordsActivity.class).setup().get();
        Waits.until(() -> records.dataList.size() == 10);
        // scrolling to the bottom asks for page 2
        records.recyclerView.smoothScrollToPosition(records.recyclerView.getAdapter().getItemCount() - 1);
        Waits.until(() -> records.dataList.size() == 11);
        assertEquals(2, records.pageIndex);
    }
}
