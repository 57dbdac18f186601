/*
 * Drives the lucky wheel and the dice ring game screens under Robolectric against the test API
 * server, and each test starts from a freshly signed-in account. Both tests follow one loop: tap a
 * play control, wait in shownDialog for the result dialog, then check the on-screen counter
 * against the value GameSeed reads for the account, so the screen and the server must agree after
 * every step. When the tries or the strength run out, a reward video adds more. Once
 * GameSeed.watchedVideos marks the day's videos as used, leaveForTheTreasureTab checks that the
 * limit dialog sends the player to the main screen's treasure tab.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import apiserver.Waits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import apiserver.GameSeed;

import app.common.AppDataStore;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.game.LuckyWheelDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;
import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.DiceRectangularRingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The games (lucky wheel, dice ring) against the API stand-in, each with a fresh account. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {
    Application app;
    String accountId;

    /**
     * Runs before each test, so every test gets its own account; accountId is the key for every
     * GameSeed lookup below.
     */
    @Before
    public void signIn() throws Exception {
        app = Waits.signIn();
        accountId = AppDataStore.getInstance().getAccountId();
    }

    /** The next dialog the screen shows (a reward video's progress dialog aside). */
    static Dialog shownDialog(Dialog before) throws InterruptedException {
        // The wait ends only on a dialog other than the one passed in, which tells back-to-back
        // results apart; passing null takes the first one shown. A ProgressDialog is passed over
        // because a reward video shows one before the real result dialog. The isShowing check
        // keeps a dialog that was already dismissed from counting.
        Waits.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    static String content(Dialog dialog) {
        // The dialog's layout must contain tv_content as a TextView; if it doesn't, findViewById
        // returns null and this line throws.
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    /** The limit dialog's "other task" leads to the treasure tab (index 2) and closes the game. */
    static void leaveForTheTreasureTab(Activity game, Dialog limit) {
        assertEquals(app(R.string.treasure_turntable_times_increase_limit), content(limit));
        limit.findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing extra fail the assertion instead of reading as tab 0.
        assertEquals(2, next.getIntExtra("position", -1));
        assertTrue(game.isFinishing());
    }

    static String app(int id) {
        // Reads from the Robolectric application, so resources resolve without an activity.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aDrawSpendsATryAndStopsOnTheDrawnPrizeAndVideosAddTriesUpToTheLimit() throws Exception {
        // setup() takes the activity through create, start and resume, which starts its first data
        // request; wheelData is set once that request is answered.
        TurntableActivity wheel = Robolectric.buildActivity(TurntableActivity.class).setup().get();
        Waits.until(() -> wheel.wheelData != null);
        // A fresh account holds three tries. The eight slots are why each slot spans 360 / 8 = 45
        // degrees below.
        assertEquals("3", wheel.leftTimeText.getText().toString());
        assertEquals(8, wheel.panelView.wheelLayout.getChildCount());

        wheel.findViewById(R.id.tv_draw).performClick();
        assertTrue(wheel.panelView.isRotating());
        Dialog gift = shownDialog(null);
        // The panel is still turning right after the click; shownDialog returns only after the
        // spin has ended and the gift dialog is up.
        assertFalse(wheel.panelView.isRotating());
        assertEquals(2, GameSeed.wheelTimes(accountId));
        assertEquals("2", wheel.leftTimeText.getText().toString());
        // the prize the stand-in drew sits under the pointer at the top
        int index = wheel.findPrizeIndex(wheel.pendingGift.getPrizeId());
        // The panel's angle plus the slot's offset must add up to a whole turn. For example, a
        // drawn prize at index 3 needs currentAngle 225, since 225 + 3 * 45 = 360, and 360 mod 360
        // is 0 within 0.01.
        assertEquals(0, (wheel.panelView.currentAngle + index * 45) % 360, 0.01);

        // the centre button draws too; then no tries are left
        wheel.panelView.findViewById(R.id.tv_go).performClick();
        gift = shownDialog(gift);
        wheel.findViewById(R.id.tv_draw).performClick();
        gift = shownDialog(gift);
        // Three draws, across both buttons, have used all three tries on the server.
        assertEquals(0, GameSeed.wheelTimes(accountId));

        wheel.findViewById(R.id.tv_draw).performClick();
        Dialog none = shownDialog(gift);
        // With no tries left, the draw button opens this dialog instead of spinning.
        assertEquals(app(R.string.treasure_turntable_no_opportunity), content(none));
        // a reward video, then do_luckywheel_task: three more tries
        none.findViewById(R.id.tv_confirm).performClick();
        // The counter is polled because the video and the task request finish after the click
        // returns.
        Waits.until(() -> "3".contentEquals(wheel.leftTimeText.getText()));
        assertEquals(3, GameSeed.wheelTimes(accountId));
        assertEquals("恭喜您，次数+3", ShadowToast.getTextOfLatestToast());

        // the stand-in refuses more videos today (code 1000): the limit dialog
        GameSeed.watchedVideos(accountId, 5);
        wheel.findViewById(R.id.tv_times_increase).performClick();
        // shownDialog(none) waits for a dialog other than the no-opportunity one, here the limit
        // dialog. The tries stay at 3 afterwards, so the refused video added none.
        leaveForTheTreasureTab(wheel, shownDialog(none));
        assertEquals(3, GameSeed.wheelTimes(accountId));
    }

    @Test
    public void aRollSpendsStrengthAndWalksToTheDrawnCellAndVideosAddStrengthUpToTheLimit() throws Exception {
        RectangularRingDiceActivity dice = Robolectric.buildActivity(RectangularRingDiceActivity.class).setup().get();
        DiceRectangularRingView ring = dice.ringView;
        Waits.until(() -> dice.luckyWheelData != null);
        // A fresh account starts at full strength, 100 of 100, with the ring's first cell
        // (position 0) selected.
        assertEquals(" 体力 100/100", ring.tvProgress.getText().toString());
        assertTrue(ring.viewTypes.get(ring.positionMap.get(0)).isSelected);

        ring.tvExplore.performClick();
        // Both roll controls stay disabled until the walk ends, so a second tap can't start
        // another roll.
        assertFalse(ring.tvExplore.isEnabled());
        assertFalse(ring.ivThrow.isEnabled());
        // the dice spins, shows the stand-in's roll and walks that many cells; then the cell's gift
        Dialog gift = shownDialog(null);
        // A roll costs 10 strength: 100 becomes 90 on the server before the label catches up.
        assertEquals(90, GameSeed.strength(accountId));
        // The walk covers one cell fewer than diceSort. For example, a diceSort of 4 gives steps
        // 3, so selectedIndex is 3 and the dice face is diceImages[2].
        int steps = GameSeed.diceSort(accountId) - 1;
        assertEquals(steps, ring.selectedIndex);
        assertTrue(ring.viewTypes.get(ring.positionMap.get(steps)).isSelected);
        assertEquals(ring.diceImages[steps - 1], shadowOf(ring.ivThrow.getDrawable()).getCreatedFromResId());
        // The label changes only after the walk, so it is polled instead of asserted at once.
        Waits.until(() -> " 体力 90/100".contentEquals(ring.tvProgress.getText()));
        assertTrue(ring.tvExplore.isEnabled());
        assertTrue(ring.ivThrow.isEnabled());
        // a reply with the ring's log but no colour grid config, as a fresh ring's first data
        LuckyWheelDto noConfig = new LuckyWheelDto();
        noConfig.gameCalculateLogColorGrid = dice.luckyWheelData.gameCalculateLogColorGrid;
        // A second ring is built with a null attribute set and given data without the grid config;
        // the test asserts nothing after it, so it only checks that setData returns without
        // throwing.
        new DiceRectangularRingView(dice, null).setData(noConfig);

        // "+": a reward video, then color_grid_api/do_task
        ring.findViewById(R.id.iv_physical_strength_add).performClick();
        Waits.until(() -> " 体力 100/100".contentEquals(ring.tvProgress.getText()));
        // The video adds 10, taking strength from 90 back to 100.
        assertEquals(100, GameSeed.strength(accountId));
        assertEquals("恭喜您，体力值+10", ShadowToast.getTextOfLatestToast());

        // after another roll the stand-in refuses more videos today (code 1000): the limit dialog
        ring.tvExplore.performClick();
        gift = shownDialog(gift);
        Waits.until(() -> " 体力 90/100".contentEquals(ring.tvProgress.getText()));
        GameSeed.watchedVideos(accountId, 5);
        ring.findViewById(R.id.iv_physical_strength_add).performClick();
        leaveForTheTreasureTab(dice, shownDialog(gift));
        // Strength is still 90 after the limit dialog, so the refused video added nothing.
        assertEquals(90, GameSeed.strength(accountId));
    }
}
