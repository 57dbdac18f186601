/*
 * Drives the app's launch flow, main shell, deep and push links and the Mine tab through
 * Robolectric activities against the test API server. Each test builds screens with open, which
 * records their controllers in opened so tearDown can destroy them in reverse order. Asynchronous
 * results such as started intents, shown dialogs and attached fragments are awaited through
 * Waits.until rather than fixed delays. Shared static state is put back after each test so a later
 * test sees defaults: sticky EventBus events, AppExit's exiting flag, and
 * ApiServer.current.latestVersion (reset in a finally block).
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity;

import apiserver.Waits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;
import apiserver.CardSeed;

import app.api.request.ApiRequests;
import app.api.request.ApiService;
import app.common.AppDataStore;
import app.common.AppPrefs;
import app.common.AppUtils;
import app.cookie.CookieManager;
import app.core2.util.AppExit;
import app.signin.SignInDialog;
import app.ui.dialog.CardDialog;
import app.ui.dialog.MessageDialog;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.activity.AboutActivity;
import cn.ixsatro.kaixinzhaohuan.activity.CardScreensTest;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.InitiativeSendCardVo;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;
import cn.ixsatro.kaixinzhaohuan.fragment.CallTabFragment;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.MallTabFragment;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.MineFragment;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

import cn.third.web.WebViewActivity;

import com.google.gson.JsonParser;

import net.rentarex.HttpEngine;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, main shell, deep links and the Mine tab against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {
    /**
     * The Application from Waits.freshClient; shadowOf(app) holds the queue of started activities
     * that nextStarted reads.
     */
    Application app;
    /**
     * Every controller open built, in build order, so tearDown can walk it backwards and take down
     * later screens before the ones that started them.
     */
    final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Waits for the app to start an activity, and returns its intent. */
    Intent nextStarted() throws InterruptedException {
        // A one-element array because the lambda may only capture effectively final locals. The
        // lambda both polls and stores, so the intent that ended the wait is the one returned.
        // getNextStartedActivity removes what it returns, so each call yields the next started
        // intent.
        Intent[] next = {null};
        Waits.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views and first fragment exist once this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Matches only a showing dialog of the given type owned by owner, so a dialog left from
     * another activity in the same test cannot match. If several match, the last one in
     * getShownDialogs order is returned.
     */
    static <T extends Dialog> T shownDialog(Class<T> type, Activity owner) throws InterruptedException {
        Dialog[] found = {null};
        Waits.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing() && d.getOwnerActivity() == owner) found[0] = d;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Before
    public void setUp() throws Exception {
        // each test registers its own account: no session cookie is left from an earlier test
        app = Waits.freshClient();
    }

    @After
    public void tearDown() {
        // EventBus, ActivityStack and the listeners in AppGlobals outlive a test
        for (int i = opened.size() - 1; i >= 0; i--) {
            // A controller already destroyed is skipped so it is not driven through pause, stop
            // and destroy a second time.
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
        // Sticky events outlive the test; for example, the link event posted before MainActivity
        // exists would otherwise reach the next test's main screen.
        EventBus.getDefault().removeAllStickyEvents();
        try {
            // back twice ends the app; here the process goes on to the next test
            Field exiting = AppExit.class.getDeclaredField("exiting");
            exiting.setAccessible(true);
            // The field is static, hence the null receiver; the back-twice test leaves it set, and
            // it is set back to false so a later test's back presses start from the first press.
            exiting.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * With guideShown false, MainActivity shows its tab guide, as the shell test expects; true
     * skips it so other tests can use the tabs at once. The wait ensures currentFragment is
     * attached before callers read it.
     */
    MainActivity openMain(boolean guideShown) throws InterruptedException {
        AppPrefs.setGuideTabShown(guideShown);
        MainActivity main = open(MainActivity.class, null);
        Waits.until(() -> main.currentFragment != null && main.currentFragment.isAdded());
        return main;
    }

    @Test
    public void launcherReachesMainThroughPolicyPermissionsSessionAndSplash() throws Exception {
        // Granted up front so the permission step passes without a prompt; the test then only has
        // to confirm the dialog shown by WelcomeActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Starts from the manifest's launcher entry, so a change of launcher activity fails here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = open(WelcomeActivity.class, launch);
        // Confirming the dialog lets WelcomeActivity go on to the session and splash steps.
        shownDialog(MessageDialog.class, welcome).confirmTextView.performClick();

        Intent splash = nextStarted();
        assertEquals(SplashAdActivity.class.getName(), splash.getComponent().getClassName());
        // By the time the splash is started, the welcome step has created a session and loaded
        // channel info.
        assertTrue(AppPrefs.isLoggedIn(app));
        assertNotNull(AppDataStore.getInstance().getChannelInfo());
        SplashAdActivity splashActivity = open(SplashAdActivity.class, splash);
        assertEquals(1, splashActivity.splashContainer.getChildCount());

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The splash finishes itself after starting MainActivity, so back from the main screen
        // does not return to it.
        Waits.until(splashActivity::isFinishing);
    }

    @Test
    public void mainShellGuideUpdateTabsAndBackTwice() throws Exception {
        Waits.signIn();
        // An offered version above the app's own makes the main screen show the update dialog; the
        // value is put back to 0 in finally because ApiServer.current is shared by all tests.
        ApiServer.current.latestVersion = 100;
        try {
            // the global info (with the version on offer) as the app loads it on a new day
            AppDataStore.getInstance().globalInfo = null;
            AppUtils.loadGlobalInfo(app);
            Waits.until(() -> AppDataStore.getInstance().getGlobalInfo() != null);
            MainActivity main = openMain(false);
            assertEquals(View.VISIBLE, main.guideView.getVisibility());
            // The guide is walked with three centerText clicks and a closing rightText click;
            // after that it is hidden and the shown flag is saved.
            for (int i = 0; i < 3; i++) main.guideHelper.centerText.performClick();
            main.guideHelper.rightText.performClick();
            assertEquals(View.GONE, main.guideView.getVisibility());
            assertTrue(AppPrefs.isGuideTabShown());
            // The update dialog appears once the guide closes, and only after it is dismissed does
            // the sign-in dialog follow.
            MessageDialog update = shownDialog(MessageDialog.class, main);
            assertEquals(app.getString(R.string.dialog_version_title), update.title.getText().toString());
            update.dismiss();
            // not signed in today: the daily sign-in dialog follows
            shownDialog(SignInDialog.class, main).dismiss();

            // tabs and shown are parallel arrays: the click on tabs[i] must show a fragment of
            // type shown[i]. The order ends on view_tab1 so returning to the first tab is checked
            // as well.
            int[] tabs = {R.id.view_tab2, R.id.view_tab3, R.id.view_tab4, R.id.view_tab1};
            Class<?>[] shown = {MallTabFragment.class, TreasureFragment.class, MineFragment.class, CallTabFragment.class};
            for (int i = 0; i < tabs.length; i++) {
                main.findViewById(tabs[i]).performClick();
                // Runs the fragment transaction queued by the click before currentFragment is
                // inspected.
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(shown[i].isInstance(main.currentFragment));
                assertTrue(main.currentFragment.isVisible());
            }

            // The first back press only shows the toast and sets AppExit's exiting flag; the
            // second press, sent without advancing the clock, finishes the activity.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(main.isFinishing());
        } finally {
            ApiServer.current.latestVersion = 0;
        }
    }

    @Test
    public void expiredSessionLogsOut() throws Exception {
        Waits.signIn();
        MainActivity main = openMain(true);
        // the session's cookie is gone from the jar the requests use
        ((CookieManager) HttpEngine.getInstance().getClient().cookieJar()).cookieStore.clear();
        ApiRequests.loadUserInfo(main);
        Waits.until(() -> !AppPrefs.isLoggedIn(app));
        assertEquals("您未登录或登录过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    static String registerOtherAccount() throws Exception {
        // Uses a bare HttpURLConnection instead of the app's client, so the new account's session
        // cookie never enters the app's jar and the signed-in user stays signed in. getInputStream
        // throws on an error status, so a failed registration fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.server") + "/mapi/session/register").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("accountId").getAsString();
    }

    @Test
    public void askForCardLinkOpensItsDialogOnAColdStartAndGivesTheCard() throws Exception {
        Waits.signIn();
        String me = AppDataStore.getInstance().getAccountId();
        String friend = registerOtherAccount();
        // Seeds card 1 for the signed-in account so there is one to give; after the gift count(me,
        // 1) is expected to be 0.
        CardSeed.give(me, 1, 1);
        // The main screen opens with its guide pending, and the card dialog must still appear.
        AppPrefs.setGuideTabShown(false);

        // An ask4card link naming card 1 and the friend who asks for it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://app.cards.ask4card?cardId=1&accountId=" + friend));
        Activity scheme = open(SchemeActivity.class, link);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // idleFor runs tasks posted with delays up to 500 ms, which the finishing check below
        // needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(scheme.isFinishing());
        // the link's event was posted before the main screen existed
        MainActivity mainActivity = open(MainActivity.class, main);

        // The dialog comes from the link event, delivered once the main screen exists.
        CardDialog dialog = shownDialog(CardDialog.class, mainActivity);
        // The title is filled in only after the card's data loads, hence the wait for the card
        // name.
        Waits.until(() -> dialog.titleView.getText().toString().contains("青龙卡"));
        assertEquals("送Ta", dialog.nextButton.getText().toString());
        // Giving moves the card on the server: the friend ends with one and the signed-in account
        // with none.
        dialog.nextButton.performClick();
        Waits.until(() -> CardSeed.count(friend, 1) == 1);
        assertEquals(0, CardSeed.count(me, 1));
    }

    @Test
    public void pushLinkOpensItsPageOrItsCardDialog() throws Exception {
        Waits.signIn();
        CardSeed.give(AppDataStore.getInstance().getAccountId(), 1, 1);
        // Sends the card through the API first, so there is a send record whose sendRecordId the
        // give2card link can name.
        AppResponseDto<?> sent = (AppResponseDto<?>) CardScreensTest.call(CardScreensTest.cardParam("cardId", "1"),
                ApiService.getInstance()::initiativeSendCard);
        MainActivity main = openMain(true);

        String page = "https://api.service.example/h5/activity.html";
        // A push click reaches the main screen as a new intent with clickLinkUrl. A web URL starts
        // WebViewActivity at once, so no wait is needed; an app-scheme URL opens the card dialog
        // instead.
        main.onNewIntent(new Intent().putExtra("clickLinkUrl", page));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));

        main.onNewIntent(new Intent().putExtra("clickLinkUrl",
                "appscheme://app.cards.give2card?recordId=" + ((InitiativeSendCardVo) sent.data).sendRecordId));
        CardDialog dialog = shownDialog(CardDialog.class, main);
        Waits.until(() -> dialog.titleView.getText().toString().contains("青龙卡"));
    }

    @Test
    public void mineTabShowsTheUserAndOpensAnEntry() throws Exception {
        Waits.signIn();
        UserDto user = AppDataStore.getInstance().getUser();
        MainActivity main = openMain(true);
        main.findViewById(R.id.view_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast relies on view_tab4 showing MineFragment, as the tab loop in the shell test
        // checks.
        MineFragment mine = (MineFragment) main.currentFragment;
        assertEquals(user.nickname, ((TextView) mine.rootView.findViewById(R.id.tv_name)).getText().toString());
        // Compared as text against the stored user, so the view shows luckNum unchanged.
        assertEquals(user.luckNum, mine.luckView.getText().toString());

        mine.rootView.findViewById(R.id.iv_about).performClick();
        // nextStarted waits, since the entry may start AboutActivity later than the click returns.
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
