package cn.ixsatro.kaixinzhaohuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;
import apiserver.Waits;
import apiserver.CardSeed;

import app.api.request.ApiRequests;
import app.common.AppDataStore;
import app.common.QqShareHelper;
import app.common.WxShareHelper;
import app.cookie.CookieManager;
import app.dialog.ListDialog;
import app.dialog.ProgressHelper;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.ShareDialog;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;
import cn.ixsatro.kaixinzhaohuan.data.model.user.CtmMyFriendListVo;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;
import cn.ixsatro.kaixinzhaohuan.ui.widget.ItemTabDataView;
import cn.ixsatro.kaixinzhaohuan.wxapi.WXEntryActivity;
import cn.third.web.WebViewActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screens against the API stand-in, each opened the way
 * the app opens it, after the app's own session registration.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    Application app;
    IWXAPI wechat;
    Tencent qq;
    /**
     * The requests the recording api captured, in the order they were sent.
     */
    final List<BaseReq> wechatRequests = new ArrayList<>();

    @Before
    public void register() throws Exception {
        app = Waits.signIn();
        wechat = Waits.recordWechat(wechatRequests);
        // Saved because a test replaces the Tencent instance with a capturing one.
        qq = QqShareHelper.getInstance().tencent;
    }

    @After
    public void restoreWechat() {
        WxShareHelper.getInstance().api = wechat;
        QqShareHelper.getInstance().tencent = qq;
        // the app keeps its one progress dialog in a static: none outlives its test
        ProgressHelper.progressDialog = null;
    }

    static UserDto user() {
        return AppDataStore.getInstance().getUser();
    }

    /** The user as the server now has it, through the app's own refresh. */
    UserDto refreshedUser(BooleanSupplier until) throws InterruptedException {
        // The refresh completes asynchronously, so the user returned is only as fresh as the
        // condition proves. until must test something the refresh changes, or the old user may
        // come back.
        ApiRequests.loadUserInfo(app);
        Waits.until(until);
        return user();
    }

    static void click(ItemTabDataView row) {
        // The tap goes to the row's inner item_view.
        row.findViewById(R.id.item_view).performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A raw call to the stand-in, as another phone would make it. */
    static JsonObject post(String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiServer.current.url + "/mapi/" + path).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            // Reading the response sends the request; any IOException is rethrown unchecked so
            // callers in lambdas need no catch.
            return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String token() {
        // Builds the JSON member "token":"…" from the app's stored token, to be spliced into raw
        // request bodies.
        return "\"token\":\"" + CookieManager.getInstance().getToken() + "\"";
    }

    /** The user as the stand-in has it. */
    static JsonObject serverUser() {
        // Only the data object of the reply is returned.
        return post("userinfo/get_use_info", "{" + token() + "}").getAsJsonObject("data");
    }

    @Test
    public void personalDataShowsUserCopiesIdAndBindsThenUnbindsWechat() throws Exception {
        PersonalDataActivity screen = Robolectric.setupActivity(PersonalDataActivity.class);
        assertEquals(user().nickname, screen.nameItem.getContentText());
        // The bound label only appears after the binding below.
        assertEquals("未绑定", screen.wechatItem.getContentText());

        // tapped before the user is loaded, the ID row does nothing
        screen.user = null;
        click(screen.uidItem);
        // initData() restores the user, so the second tap copies the account code.
        screen.initData();
        click(screen.uidItem);
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(user().accountCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(screen.wechatItem);
        // The first recorded request is the auth request; its state is echoed back in the reply.
        SendAuth.Req req = (SendAuth.Req) wechatRequests.get(0);
        assertEquals("snsapi_userinfo", req.scope);

        // WeChat answers the app's WXEntryActivity with the auth code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-code";
        resp.state = req.state;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The reply goes to the app's package as an activity start, which Robolectric records
        // instead of running, so it is picked up and built by hand.
        MMessageActV2.send(app, args);
        Intent reply = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        reply.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        Waits.until(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast comes first; the row label changes only after the user is refreshed.
        refreshedUser(() -> "已绑定".equals(screen.wechatItem.getContentText()));

        click(screen.wechatItem);
        // A tap on a bound row asks for confirmation before unbinding.
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        dialog.confirmTextView.performClick();
        Waits.until(() -> serverUser().get("isBindingWechatAccount").getAsInt() == 0);
    }

    @Test
    public void updateNameRefusesEmptyAndReturnsTheNewName() throws Exception {
        PersonalDataActivity personal = Robolectric.setupActivity(PersonalDataActivity.class);
        click(personal.nameItem);
        // Opened for a result; the same intent is used later to route the result back.
        Intent open = shadowOf(personal).getNextStartedActivityForResult().intent;
        UpdateNameActivity screen = Robolectric.buildActivity(UpdateNameActivity.class, open).setup().get();
        assertEquals(user().nickname, screen.contentInput.getText().toString());

        type(screen, R.id.edt_content, "");
        screen.titleBar.tvRight.performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // An empty name stays on the screen with a toast.
        assertFalse(screen.isFinishing());

        type(screen, R.id.edt_content, "小红");
        screen.titleBar.tvRight.performClick();
        Waits.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Robolectric does not hand results back by itself; receiveResult delivers the finished
        // screen's result to the opener.
        shadowOf(personal).receiveResult(open, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("小红", personal.nameItem.getContentText());
        assertEquals("小红", user().nickname);
        // The new name is checked in the row, in the cache and on the server.
        assertEquals("小红", serverUser().get("nickname").getAsString());
    }

    @Test
    public void bindManualChecksThePhoneSendsTheCodeAndBinds() throws Exception {
        BindSelectActivity select = Robolectric.setupActivity(BindSelectActivity.class);
        select.findViewById(R.id.tv_manual).performClick();
        Intent open = shadowOf(select).getNextStartedActivity();
        BindManualActivity screen = Robolectric.buildActivity(BindManualActivity.class, open).setup().get();
        TextView getCode = screen.findViewById(R.id.tv_get_code);

        // Ten digits are refused; the eleven-digit number below is accepted.
        type(screen, R.id.et_phone, "1380013800");
        getCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_phone, "13800138000");
        getCode.performClick();
        Waits.until(() -> !getCode.isEnabled());
        String code = ApiServer.current.smsCodes.get("13800138000");
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));

        type(screen, R.id.et_code, "123");
        assertFalse(screen.operationView.isEnabled());
        type(screen, R.id.et_code, code);
        // A wrong three-digit code keeps the bind button off, and the real code turns it on.
        assertTrue(screen.operationView.isEnabled());
        screen.operationView.performClick();
        Waits.until(screen::isFinishing);
        // Binding closes both the manual screen and the selection screen under it.
        assertTrue(select.isFinishing());
        assertEquals("13800138000", refreshedUser(() -> user().isBindPhone()).telephone);
    }

    @Test
    public void bindSelectOneKeyBindsTheLocalNumber() throws Exception {
        PersonalDataActivity personal = Robolectric.setupActivity(PersonalDataActivity.class);
        click(personal.phoneItem);
        Intent open = shadowOf(personal).getNextStartedActivity();
        BindSelectActivity screen = Robolectric.buildActivity(BindSelectActivity.class, open).setup().get();

        screen.findViewById(R.id.tv_one_key).performClick();
        Waits.until(screen::isFinishing);
        refreshedUser(() -> "已绑定".equals(personal.phoneItem.getContentText()));
        // Only the 138 prefix of the local number is checked.
        assertTrue(user().telephone.startsWith("138"));
        // Once a phone is bound, its row no longer takes taps.
        assertFalse(personal.phoneItem.isEnabled());
    }

    @Test
    public void feedbackNeedsTypeContentAndContactThenCommits() throws Exception {
        FeedbackV2Activity screen = Robolectric.setupActivity(FeedbackV2Activity.class);
        // The type picker needs the feedback types loaded first.
        Waits.until(() -> AppDataStore.getInstance().getFeedbackTypes() != null);

        screen.findViewById(R.id.cl_type).performClick();
        ListDialog<?> dialog = (ListDialog<?>) ShadowDialog.getLatestDialog();
        ListView list = dialog.listView;
        // Builds the adapter's view for position 1 and taps its text; position 1 is the card
        // category, sent below as categoryId "2".
        list.getAdapter().getView(1, null, list).findViewById(cn.ixsatro.quicklibrary.R.id.tv_common_item).performClick();
        assertEquals("卡片问题", screen.typeView.getText().toString());

        type(screen, R.id.et_content, "卡片显示不全");
        type(screen, R.id.et_phone, "123");
        // With "123" as the contact the commit stays off; "12345" turns it on.
        assertFalse(screen.commitButton.isEnabled());
        type(screen, R.id.et_phone, "12345");
        assertTrue(screen.commitButton.isEnabled());
        screen.commitButton.performClick();
        Waits.until(screen::isFinishing);
        assertEquals(1, ApiServer.current.feedbacks.size());
        assertEquals("2", ApiServer.current.feedbacks.get(0).get("categoryId"));
        // The contact goes to the server in the qq field.
        assertEquals("12345", ApiServer.current.feedbacks.get(0).get("qq"));
    }

    @Test
    public void friendsListsWhoTheUserGaveACard() throws Exception {
        // Another account asks this user for a card, and gets it: they become friends.
        String friend = post("session/register", "{}").getAsJsonObject("data").get("accountId").getAsString();
        CardSeed.give(AppDataStore.getInstance().getAccountId(), 1, 1);
        // Sent with this user's token and the new account as recipient, so card 1 goes from this
        // user to the other account.
        post("card/send_demand_card", "{" + token() + ",\"data\":{\"cardId\":\"1\",\"accountId\":\"" + friend + "\"}}");

        InviteFriendsActivity invite = Robolectric.setupActivity(InviteFriendsActivity.class);
        invite.findViewById(R.id.tv_friends).performClick();
        Intent open = shadowOf(invite).getNextStartedActivity();
        FriendsActivity screen = Robolectric.buildActivity(FriendsActivity.class, open).setup().get();
        Waits.until(() -> screen.dataList.size() == 1);
        assertEquals("用户" + friend, ((CtmMyFriendListVo) screen.dataList.get(0)).nickname);
        // findViewById returns the first matching row, the only friend.
        TextView name = screen.recyclerView.findViewById(R.id.tv_name);
        assertEquals("用户" + friend, name.getText().toString());
    }

    @Test
    public void inviteSharesTheImageWithItsQrToWechatAndQq() throws Exception {
        InviteFriendsActivity screen = Robolectric.setupActivity(InviteFriendsActivity.class);

        screen.findViewById(R.id.iv_share).performClick();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.view_wechat_friend).performClick();
        Waits.until(() -> !wechatRequests.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) wechatRequests.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);

        // A one-element array lets the anonymous class store what it receives.
        Bundle[] shared = {null};
        // The replacement captures the share parameters instead of calling QQ; @After restores the
        // original.
        QqShareHelper.getInstance().tencent = new Tencent() {
            @Override
            public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
                shared[0] = params;
            }
        };
        screen.findViewById(R.id.iv_share).performClick();
        ((ShareDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.view_wechat_circle).performClick();
        Waits.until(() -> shared[0] != null);
        // the image carries the invite link as a QR code
        Bitmap image = BitmapFactory.decodeFile(shared[0].getString("imageLocalUrl"));
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        assertEquals(AppDataStore.getInstance().getGlobalInfo().getH5PageUrlVo().inviteFriendUrl + "?inviteCode="
                + AppDataStore.getInstance().getExclusiveInviteCode(),
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());

        // global info without its h5 pages: the share button opens nothing
        GlobalInfoDto info = AppDataStore.getInstance().getGlobalInfo();
        GlobalInfoDto.H5PageUrlVoBean pages = info.h5PageUrlVo;
        // Nothing is asserted here; the tap only has to go through. The pages are put back
        // afterwards because the global info object is shared.
        info.h5PageUrlVo = null;
        screen.findViewById(R.id.iv_share).performClick();
        info.h5PageUrlVo = pages;
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheProtocols() throws Exception {
        AboutActivity screen = Robolectric.setupActivity(AboutActivity.class);
        // The version shown follows the app's version name.
        assertEquals("开心召唤 V1.1.0.1", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());

        screen.findViewById(R.id.view_user_protocol).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/h5/agreement.html"));
        screen.findViewById(R.id.view_privacy_protocol).performClick();
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("url").endsWith("/h5/privacy.html"));
    }
}
