/*
 * Drives the app's ad features end to end under Robolectric. Each test signs in a new account on
 * the test API server with ads switched on, sets the ad league the server answers for a key, opens
 * real screens, and waits on the paused main looper until the ad's show report, action "3",
 * reaches the server's ad log list. Reports are only compared from an index taken before the
 * action, so entries from set-up or from earlier loop rounds never count. Every opened screen is
 * recorded and destroyed afterwards, and the league choices are cleared, so the tests stay
 * independent.
 */
package app.ads3;

import apiserver.Waits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import apiserver.ApiServer;

import app.common.AppPrefs;
import app.common.SiteManager;
import app.reward.AdvertRequester;
import app.ui.dialog.AdDialog;
import app.ui.dialog.MessageDialog;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.activity.CommitSuccessActivity;
import cn.ixsatro.kaixinzhaohuan.ui.activity.AdTestActivity;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;
import cn.ixsatro.kaixinzhaohuan.ui.activity.WelcomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The ad jobs (reward gate, banners, splash, site pop-up, AdTest) against the API and SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * The Application from Waits.signIn, shared by the tests.
     */
    Application app;
    /**
     * Size of the server's ad log right after set-up; shown only looks at entries from here on.
     */
    int logsBefore;
    /**
     * Every controller open built, in order, so tearDown can destroy the screens a test left open.
     */
    final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, post-create, resume and becoming
        // visible, so its views exist before the test uses them.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The ad policy names this league for the key. */
    static void league(String adKey, int leagueType) {
        synchronized (ApiServer.current) {
            // The server answers this key with this league until tearDown clears the map.
            ApiServer.current.adLeagues.put(adKey, leagueType);
        }
    }

    /** Whether, since the given entry, operate_policy_log got a report whose fields hold these values. */
    static boolean reported(int from, String field, String value, String leagueType, String action) {
        synchronized (ApiServer.current) {
            List<Map<String, Object>> logs = ApiServer.current.adLogs;
            // subList from the given index skips older reports. Values are compared as strings,
            // and a null leagueType matches any league.
            return logs.subList(from, logs.size()).stream().anyMatch(l -> value.equals(l.get(field))
                    && (leagueType == null || leagueType.equals(l.get("leagueType"))) && action.equals(l.get("action")));
        }
    }

    /** A show (action 3) of the key's ad in this league, reported by the SDK's listener. */
    boolean shown(String adKey, String leagueType) {
        return reported(logsBefore, "adKey", adKey, leagueType, "3");
    }

    @Before
    public void signIn() throws Exception {
        // the pop-up timer is the process's: one left from an earlier test holds its destroyed screen
        SiteManager.getInstance().timer = null;
        // Every test starts on a new account, so counts and once-a-day state from other tests do
        // not carry over.
        app = Waits.signIn();
        // Ads are off until the channel info is stored, so this has to follow sign-in.
        Waits.adsOn(app);
        synchronized (ApiServer.current) {
            // Taken after sign-in and adsOn, so reports caused by set-up are not counted.
            logsBefore = ApiServer.current.adLogs.size();
        }
    }

    @After
    public void tearDown() {
        // Newest first, so later screens close before the ones under them. Screens a test already
        // destroyed are skipped, because destroying a second time would throw.
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
        synchronized (ApiServer.current) {
            // Clearing leagues makes the next test start from the server's default policy.
            ApiServer.current.adLeagues.clear();
        }
    }

    @Test
    public void aRewardVideoPlaysThroughAndTheCallerGetsTheTriesTheServerGranted() throws Exception {
        // the composite page's gate, with a Tencent reward video
        league("sp006", 2);
        // A null intent opens the screen as if started with no extras.
        Activity host = open(CommitSuccessActivity.class, null);
        AdvertRequester.showAdvertVideo(host, "sp006");
        // The gate's reward ends with the next screen being started, so the test waits for that
        // before checking the report.
        Waits.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Waits.until(() -> shown("sp006", "2"));
        assertEquals("召唤次数+2，赶紧来召唤吧", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the recorded intent that peekNextStartedActivity above
        // only inspected.
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScreensFeedAdRendersInItsContainerForEitherLeague() throws Exception {
        // Each league gets a new page, so the container starts empty and the child count of 1
        // belongs to this round.
        for (int leagueType : new int[]{1, 2}) {
            league("tp003", leagueType);
            CommitSuccessActivity page = open(CommitSuccessActivity.class, null);
            Waits.until(() -> page.expressContainer.getChildCount() == 1);
            View ad = page.expressContainer.getChildAt(0);
            // A positive height shows the ad view was measured and sized, not just added empty.
            assertTrue(ad.getLayoutParams().height > 0);
            Waits.until(() -> shown("tp003", String.valueOf(leagueType)));
        }
    }

    @Test
    public void theLauncherShowsTencentsSplashInPlaceThenOpensMain() throws Exception {
        // the TT splash in SplashAdActivity is the shell's start test; this is the other league
        league("splash_default_ad", 2);
        // Granted before launch, so the welcome screen finds the permissions and does not stop to
        // request them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opened with the app's own launcher intent, the same way a launch from the home screen
        // starts it.
        WelcomeActivity welcome = open(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Dialog policy = null;
        // The last showing MessageDialog is taken as the policy dialog; clicking its confirm
        // button below stands for the user agreeing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof MessageDialog && d.isShowing()) policy = d;
        ((MessageDialog) policy).confirmTextView.performClick();

        ViewGroup container = welcome.findViewById(R.id.splash_ad_container);
        // The splash view is added to the welcome screen's own container rather than opened as a
        // new screen.
        Waits.until(() -> container.getChildCount() == 1);
        assertEquals(View.VISIBLE, welcome.skipView.getVisibility());
        Waits.until(() -> shown("splash_default_ad", "2"));
        // Right after the show report the welcome screen is still open; it only finishes later,
        // when the splash ends.
        assertFalse(welcome.isFinishing());
        Waits.until(welcome::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    static AdDialog shownAdDialog() {
        // The first AdDialog still showing, or null; a dismissed dialog stays in the shown list
        // but no longer counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AdDialog && d.isShowing()) return (AdDialog) d;
        return null;
    }

    @Test
    public void aTabsSitePopsUpAfterFiveSecondsOnceADay() throws Exception {
        // Marks the guide as already seen, so it does not appear over the main screen and block
        // the pop-up.
        AppPrefs.setGuideTabShown(true);
        // a main screen closed before its count ends leaves the pop-up to the next one
        open(MainActivity.class, null);
        // The first main screen is destroyed before its pop-up count ends; signIn cleared the
        // shared timer so no earlier screen holds it.
        opened.get(0).pause().stop().destroy();
        MainActivity main = open(MainActivity.class, null);
        // Four seconds in, the five-second count has not ended, so no pop-up may show yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shownAdDialog());
        // Polling continues past five seconds until the dialog appears.
        Waits.until(() -> shownAdDialog() != null);
        AdDialog dialog = shownAdDialog();
        // the call tab (0) shows the site the server placed at 1
        assertEquals(1, dialog.item.adSiteId);
        // Closing must dismiss the dialog directly.
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        // back on the call tab the same day: no second pop-up
        main.findViewById(R.id.view_tab2).performClick();
        main.findViewById(R.id.view_tab1).performClick();
        // Ten seconds is well past the five-second delay, so a second pop-up would have shown by
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shownAdDialog());
    }

    @Test
    public void eachAdTestButtonLoadsAndShowsItsAd() throws Exception {
        // Every button in the loop acts on this one screen; inline ads are closed at the end of
        // their round so the next round starts with the ad view hidden.
        AdTestActivity screen = open(AdTestActivity.class, null);
        // button, the code id the screen hands the SDK
        Object[][] buttons = {{R.id.btn_reward_tt, "TT_REWARD_AD_ID"}, {R.id.btn_reward_ylh, "YLH_REWARD_AD_ID"},
                {R.id.btn_full_tt, "TT_FULL_VIDEO_AD_ID"}, {R.id.btn_full_ylh, "YLH_FULL_VIDEO_AD_ID"},
                {R.id.btn_interstitial_tt, "TT_INTERSTITIAL_AD_ID"}, {R.id.btn_interstitial_ylh, "YLH_INTERSTITIAL_AD_ID"},
                {R.id.btn_banner_tt, "TT_BANNER_AD_ID"}, {R.id.btn_banner_ylh, "YLH_BANNER_AD_ID"},
                {R.id.btn_info_tt, "TT_NATIVE_EXPRESS_AD_ID"}, {R.id.btn_info_ylh, "YLH_NATIVE_EXPRESS_AD_ID"}};
        for (Object[] b : buttons) {
            String codeId = (String) b[1];
            int from;
            // A fresh log index for each button, so only that button's show report can satisfy the
            // wait.
            synchronized (ApiServer.current) {
                from = ApiServer.current.adLogs.size();
            }
            screen.findViewById((int) b[0]).performClick();
            // Half a second of looper time lets the click's load start before polling begins.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Matched on the code id with any league, since the code id alone tells the button's
            // ad apart.
            Waits.until(() -> reported(from, "leagueCodeId", codeId, null, "3"));
            // Banner and native ads are drawn into the screen's own ad view; closing it must hide
            // the view again.
            if (codeId.contains("BANNER") || codeId.contains("NATIVE")) {
                assertEquals(View.VISIBLE, screen.adView.getVisibility());
                assertEquals(1, screen.expressContainer.getChildCount());
                screen.findViewById(R.id.iv_ad_close).performClick();
                assertEquals(View.GONE, screen.adView.getVisibility());
            } else if (codeId.contains("INTERSTITIAL")) {
                Dialog shown = ShadowDialog.getLatestDialog();
                assertTrue(shown.isShowing());
                shown.dismiss();
            }
        }
    }
}
