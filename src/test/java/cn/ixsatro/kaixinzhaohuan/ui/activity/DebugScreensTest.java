/*
 * Opens each debug screen under Robolectric with a signed-in account, ads turned on and WeChat
 * requests recorded, then presses every button and checks what it does. Ad buttons are checked
 * through ApiServer.current.adLogs: the log size is noted before each click, and adShown scans
 * only the entries added after it for the expected ad key. Buttons that show a dialog are checked
 * with shownAfter, and buttons that open a screen through Robolectric's next started activity.
 * After each test, restore sets the WeChat helper's api to the handle recordWechat returned and
 * clears ProgressHelper's static dialog, so neither carries over into the next test.
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity;

import apiserver.Waits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import apiserver.ApiServer;

import app.common.AppDataStore;
import app.common.AppPrefs;
import app.common.QqShareHelper;
import app.common.WxShareHelper;
import app.dialog.ProgressHelper;
import app.ui.callbacks.TestShareUiListener;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.RewardDialog;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.activity.CommitDataActivity;
import cn.ixsatro.kaixinzhaohuan.activity.FriendsActivity;
import cn.ixsatro.kaixinzhaohuan.activity.PersonalDataActivity;
import cn.ixsatro.kaixinzhaohuan.activity.TurntableActivity;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.AppTabFragment;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.DatasFragment;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.TestFragment;
import cn.third.web.WebViewActivity;
import cn.zhengzx.quicklibrary.ui.adapter.TabFragmentAdapter;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The debug screens: Test, its fragment, Datas, AppTab and Empty, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {
    Application app;
    IWXAPI wechat;
    /**
     * Filled by the recorder that signIn installs, one entry per request sent to WeChat; final, so
     * the recorder keeps writing into the same list.
     */
    final List<BaseReq> wechatRequests = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        app = Waits.signIn();
        Waits.adsOn(app);
        wechat = Waits.recordWechat(wechatRequests);
    }

    @After
    public void restore() {
        WxShareHelper.getInstance().api = wechat;
        ProgressHelper.progressDialog = null;
    }

    static String started(Activity from) {
        // Each call takes the next started intent off Robolectric's queue, so it is called once
        // per click that starts a screen.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static Dialog shownAfter(Dialog before) throws InterruptedException {
        // Same wait as in the game tests, except that a progress dialog also counts as the next
        // dialog.
        Waits.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    boolean adShown(int from, String adKey) {
        List<Map<String, Object>> logs = ApiServer.current.adLogs;
        // Scans while holding the server's monitor, so the list doesn't change during the scan.
        // Starting at the index noted before the click limits the check to entries that click
        // logged.
        synchronized (ApiServer.current) {
            return logs.subList(from, logs.size()).stream().anyMatch(l -> adKey.equals(l.get("adKey")));
        }
    }

    @Test
    public void eachDebugScreenOpensAndEachButtonDoesItsJob() throws Exception {
        // personal data's test button opens the test screen
        PersonalDataActivity personal = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        personal.findViewById(R.id.btn_test).performClick();
        assertEquals(TestActivity.class.getName(), started(personal));

        // Set before the test screen is built, so the copy button later has this token to put on
        // the clipboard.
        AppPrefs.setDeviceToken(app, "device-token-42");
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The info text includes the signed-in account id.
        assertTrue(((TextView) test.findViewById(R.id.tv_info)).getText().toString()
                .contains(AppDataStore.getInstance().getAccountId()));
        int[] buttons = {R.id.btn_card_transform, R.id.btn_banner, R.id.btn_banner_draw, R.id.btn_video_ad,
                R.id.btn_reward_video_ad, R.id.btn_qq_share, R.id.btn_wechat_share, R.id.btn_friends, R.id.btn_turntable,
                R.id.btn_dice, R.id.btn_ad, R.id.btn_copy_device_token, R.id.btn_commit_success, R.id.btn_composite,
                R.id.btn_custom_dialog};
        for (int id : buttons) {
            Dialog before = ShadowDialog.getLatestDialog();
            // Both baselines are taken before each click, so each branch sees only what that click
            // produced.
            int logs = ApiServer.current.adLogs.size();
            test.findViewById(id).performClick();
            if (id == R.id.btn_card_transform || id == R.id.btn_banner || id == R.id.btn_banner_draw) {
                MessageDialog dialog = (MessageDialog) shownAfter(before);
                assertEquals(app.getString(R.string.dialog_transform_confirm), dialog.confirmTextView.getText().toString());
                // Only the two banner buttons load an ad, each under its own key, into the
                // dialog's ad layout, which then holds one child view.
                if (id != R.id.btn_card_transform) {
                    String key = id == R.id.btn_banner ? "banner_default_ad" : "native_express_default_ad";
                    Waits.until(() -> adShown(logs, key));
                    assertEquals(1, dialog.adLayout.getChildCount());
                }
                dialog.confirmTextView.performClick();
                // The confirm button closes the dialog.
                assertFalse(dialog.isShowing());
            } else if (id == R.id.btn_video_ad || id == R.id.btn_reward_video_ad) {
                // the ad unit for the key is asked of the ad policy while a progress dialog shows; the
                // video then plays through the SDK to its close, its show logged under the key
                Dialog progress = ProgressHelper.progressDialog;
                assertTrue(progress.isShowing());
                String key = id == R.id.btn_video_ad ? "video_default_ad" : "reward_video_default_ad";
                Waits.until(() -> !progress.isShowing() && adShown(logs, key));
            } else if (id == R.id.btn_qq_share) {
                assertTrue(QqShareHelper.getInstance().listener instanceof TestShareUiListener);
                // QQ reports the share done: the helper lets go of the listener
                Waits.until(() -> QqShareHelper.getInstance().listener == null);
            } else if (id == R.id.btn_wechat_share) {
                SendMessageToWX.Req req = (SendMessageToWX.Req) wechatRequests.get(0);
                // The share request was recorded, not sent, and its text object carries the
                // message.
                assertEquals("hi", ((WXTextObject) req.message.mediaObject).text);
            } else if (id == R.id.btn_copy_device_token) {
                ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
                // The token set earlier is now on the clipboard, and a toast confirms the copy.
                assertEquals("device-token-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            } else if (id == R.id.btn_composite) {
                Dialog loading = shownAfter(before);
                // The composite button first shows a loading dialog.
                assertTrue(loading instanceof LoadingDialog);
                // the spinner closes after a turn and the success dialog follows
                RewardDialog success = (RewardDialog) shownAfter(loading);
                assertFalse(loading.isShowing());
                assertEquals(app.getString(R.string.dialog_composite_receive), success.confirmButton.getText().toString());
                success.confirmButton.performClick();
                assertFalse(success.isShowing());
            } else if (id == R.id.btn_custom_dialog) {
                RewardDialog reward = (RewardDialog) shownAfter(before);
                // The custom dialog button shows a reward dialog with the receive label.
                assertEquals(app.getString(R.string.dialog_reward_receive), reward.confirmButton.getText().toString());
            } else {
                // Each remaining button opens a screen, and btn_commit_success falls to the last
                // choice, CommitDataActivity.
                Class<?> screen = id == R.id.btn_friends ? FriendsActivity.class : id == R.id.btn_turntable
                        ? TurntableActivity.class : id == R.id.btn_dice ? RectangularRingDiceActivity.class
                        : id == R.id.btn_ad ? AdTestActivity.class : CommitDataActivity.class;
                assertEquals(screen.getName(), started(test));
            }
        }
        test.titleBar.findViewById(R.id.iv_back).performClick();
        // The title bar's back button finishes the screen.
        assertTrue(test.isFinishing());

        // the tab screen: the demo list from the stand-in's categories, then the test fragment's buttons
        AppTabActivity tabs = Robolectric.buildActivity(AppTabActivity.class).setup().get();
        assertEquals("粉丝", tabs.tabLayout.getTabAt(1).getText());
        DatasFragment list = (DatasFragment) ((TabFragmentAdapter) tabs.viewPager.getAdapter()).fragments[0];
        // The first page's list loads three items from the server's categories.
        Waits.until(() -> list.items.size() == 3);
        tabs.tabLayout.getTabAt(1).select();
        // Idling after selecting tab 1 lets the pager's page change take effect before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.viewPager.getCurrentItem());
        TestFragment links = (TestFragment) ((TabFragmentAdapter) tabs.viewPager.getAdapter()).fragments[1];
        int[] linkIds = {R.id.btn_datas_activity, R.id.btn_tabs_activity, R.id.btn_web_activity, R.id.btn_test_activity};
        Class<?>[] linked = {DatasActivity.class, AppTabActivity.class, WebViewActivity.class, TestActivity.class};
        // The two arrays pair up by index: each link id must start the class at the same index.
        for (int i = 0; i < linkIds.length; i++) {
            links.findView(linkIds[i]).performClick();
            assertEquals(linked[i].getName(), started(tabs));
        }

        DatasActivity datas = Robolectric.buildActivity(DatasActivity.class).setup().get();
        Waits.until(() -> datas.dataList.size() == 3);
        // Idling lets the RecyclerView lay out, so the view at position 2 exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Item position: 2", ((TextView) datas.recyclerView.getLayoutManager().findViewByPosition(2)
                .findViewById(R.id.tv_name)).getText().toString());
        datas.titleBar.findViewById(R.id.iv_back).performClick();
        assertTrue(datas.isFinishing());

        // nothing in the app starts these two: the empty screen, and the tab fragment hosted in it
        EmptyActivity empty = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        AppTabFragment tabFragment = new AppTabFragment();
        // commitNow attaches the fragment at once, so its tabLayout exists on the next line.
        empty.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tabFragment).commitNow();
        assertEquals("推荐", tabFragment.tabLayout.getTabAt(1).getText());
        tabFragment.tabLayout.getTabAt(1).select();
        Object[] pages = ((TabFragmentAdapter) tabFragment.viewPager.getAdapter()).fragments;
        // pages[1] is created only after tab 1 is selected, hence the null check before its items
        // are read.
        Waits.until(() -> pages[1] != null && ((DatasFragment) pages[1]).items.size() == 3);
        empty.titleBar.findViewById(R.id.iv_back).performClick();
        assertTrue(empty.isFinishing());
    }
}
