/*
 * Drives the main screen's tabs, the search screen, the treasure tasks and the sign-in dialog
 * under Robolectric against the test API server, with a fresh signed-in account per test. Each
 * action is checked on screen and again through call, which sends a request through the app's own
 * request layer and returns the server's data; normalTries uses it to read the remaining
 * normal-call draws. CardSeed gives and counts an account's cards, so flows that spend cards can
 * be set up and then checked. openMain builds MainActivity, switches the tab and drains the main
 * looper, so the tab's fragment exists before a test reads mFragments.
 */
package cn.ixsatro.kaixinzhaohuan.fragment;

import apiserver.Waits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.CardSeed;

import app.api.request.ApiService;
import app.api.request.RewardMessageCallback;
import app.common.AppDataStore;
import app.common.EventPoster;
import app.signin.SignInDialog;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.RewardDialog;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.activity.CommitDataActivity;
import cn.ixsatro.kaixinzhaohuan.activity.InviteFriendsActivity;
import cn.ixsatro.kaixinzhaohuan.activity.SearchActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.call.CallDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;
import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskListVo;
import cn.ixsatro.kaixinzhaohuan.data.model.user.SignConfig;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.MallTabFragment;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;
import cn.zhengzx.quicklibrary.ui.adapter.TabFragmentAdapter;

import com.custom.http.ResponseBean;

import java.util.List;
import java.util.function.Consumer;

import net.rentarex.RequestBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tab screens (call, mall, search, treasure, sign-in) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TabScreensTest {
    /**
     * The card id seeded before composing and counted after it.
     */
    static final int BAIHU = 2;
    Application app;
    String accountId;

    /** One request of the app's own request layer; returns its data. */
    static Object call(Consumer<RequestBuilder> api) throws InterruptedException {
        // Waits.request blocks until the callback is answered. An error answer comes back as a
        // ResponseBean and becomes an AssertionError with the server's code and message, so a
        // failed lookup fails the test at this point. Any other answer is cast to AppResponseDto
        // to read its data.
        Object out = Waits.request(cb -> api.accept(RequestBuilder.create().setPath("{}").setCallback(cb)));
        if (out instanceof ResponseBean) {
            throw new AssertionError(((ResponseBean) out).getErrorCode() + " " + ((ResponseBean) out).getErrorDesc());
        }
        return ((AppResponseDto<?>) out).data;
    }

    static int normalTries() throws InterruptedException {
        // Asks normalCallConfig again on every call, so the count is the server's value after the
        // latest action.
        return ((CallDto) call(ApiService.getInstance()::normalCallConfig)).lotteryDrawTimes;
    }

    @Before
    public void signIn() throws Exception {
        app = Waits.signIn();
        accountId = AppDataStore.getInstance().getAccountId();
    }

    MainActivity openMain(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.switchTab(main, tab, false);
        // Idling the main looper runs the pending fragment work, so mFragments[tab] is in place
        // when the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static View row(RecyclerView list, int position) throws InterruptedException {
        // Polls until the RecyclerView has bound a holder at that position. A row that is not laid
        // out has no holder, which is why row 5 is scrolled to first further down.
        Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aNormalCallSpendsATryAndShowsTheCardsAndAVideoAddsTries() throws Exception {
        MainActivity main = openMain(0);
        CallTabFragment tab = (CallTabFragment) main.mFragments[0];
        NormalCallFragment normal = (NormalCallFragment) ((TabFragmentAdapter) tab.viewPager.getAdapter()).fragments[0];
        // The tab is ready once the first load shows 3 tries and the use icon is selected.
        Waits.until(() -> "3".contentEquals(normal.leftTimeText.getText()) && normal.useTimeIcon.isSelected());

        normal.useTimeIcon.performClick();
        // the panel spins and folds up (5.5 s), then nomal_call and the reward dialog
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog && "2".contentEquals(normal.leftTimeText.getText()));
        // One draw takes the server's count from 3 down to 2, matching the screen.
        assertEquals(2, normalTries());
        RewardDialog dialog = (RewardDialog) ShadowDialog.getLatestDialog();
        int held = 0;
        // Adds up every card, ids 1 to 8, that the fresh account now holds, all of them from this
        // draw.
        for (int id = 1; id <= 8; id++) held += CardSeed.count(accountId, id);
        List<CardDto> shown = dialog.getAdapter().items;
        // a draw gives cards, or (no cards) luck points
        assertEquals(held == 0 ? 1 : held, shown.size());
        dialog.dismiss();

        // more tries: a reward video, then do_nomal_task
        normal.getTimeIcon.performClick();
        Waits.until(() -> "4".contentEquals(normal.leftTimeText.getText()));
        // The video adds two tries, taking the count from 2 to 4 on both the screen and the
        // server.
        assertEquals(4, normalTries());
        // a rewards list answered without data is passed over
        new RewardMessageCallback(null).onFailure(new AppResponseDto<>());
    }

    @Test
    public void composingGoodsSpendsTheCardsAndOpensTheAwardForm() throws Exception {
        // Seeds exactly three cards; after composing, the count is 0, so the goods used all three.
        CardSeed.give(accountId, BAIHU, 3);
        MainActivity main = openMain(1);
        MallTabFragment mall = (MallTabFragment) main.mFragments[1];
        // The mall's pages come from the server, so the adapter appears and fills to four pages
        // later.
        Waits.until(() -> mall.viewPager.getAdapter() != null && mall.viewPager.getAdapter().getCount() == 4);
        assertEquals("全部", mall.viewPager.getAdapter().getPageTitle(0));
        mall.viewPager.setCurrentItem(2);
        // Idling after choosing page 2 lets its fragment be created before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        MallDatasFragment page = (MallDatasFragment) ((TabFragmentAdapter) mall.viewPager.getAdapter()).fragments[2];
        // The third page holds three goods, and the first of them must be the composite cup.
        Waits.until(() -> page.items.size() == 3);
        GoodsListVo cup = (GoodsListVo) page.items.get(0);
        assertEquals("保温杯", cup.goodsName);
        assertTrue(cup.isComposite());

        row(page.recyclerView, 0).findViewById(R.id.tv_operation).performClick();
        // direct exchange: a confirm dialog, goods_compound, then the result dialog
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        assertEquals(0, CardSeed.count(accountId, BAIHU));
        // The compose is also recorded on the server: one make-up record for this fresh account.
        assertEquals(1, ((List<?>) call(ApiService.getInstance()::selectMakeUpRecordList)).size());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming the result dialog opens the award form.
        assertEquals(CommitDataActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchListsTheGoodsTogglesAFavouriteAndNamesAnEmptyKeyword() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The hot keywords load from the server; four must arrive before searching.
        Waits.until(() -> search.hotKeyAdapter.getDataCount() == 4);

        search.searchInput.setText("耳机");
        search.findViewById(R.id.tv_search).performClick();
        // This keyword matches one item, and the list becomes visible.
        Waits.until(() -> search.mallAdapter.getDataCount() == 1);
        assertEquals(View.VISIBLE, search.contentList.getVisibility());
        // Each favourite toggle is sent to the server, and the toast text confirms which way it
        // went.
        row(search.contentList, 0).findViewById(R.id.iv_favorite).performClick();
        Waits.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // a CardsEvent searches again: the stand-in now reports the goods as a favourite
        search.mallAdapter.setData(null);
        EventPoster.postCardsEvent();
        Waits.until(() -> search.mallAdapter.getDataCount() == 1 && ((GoodsListVo) search.mallAdapter.items.get(0)).isFavorite());
        row(search.contentList, 0).findViewById(R.id.iv_favorite).performClick();
        Waits.until(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));

        search.searchInput.setText("冰箱");
        search.findViewById(R.id.tv_search).performClick();
        // A keyword with no match shows the empty view, quoting the keyword, and hides the list.
        Waits.until(() -> search.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("没有找到与“冰箱”相关的商品", search.emptyText.getText().toString());
        assertEquals(View.GONE, search.contentList.getVisibility());
    }

    @Test
    public void receivingATaskRewardAddsItToTheUsersTries() throws Exception {
        // Signing in through the API first is what makes the sign task's reward claimable in the
        // list below.
        call(ApiService.getInstance()::signIn);
        // The baseline that both task rewards are added to.
        int tries = normalTries();
        MainActivity main = openMain(2);
        TreasureFragment treasure = (TreasureFragment) main.mFragments[2];
        Waits.until(() -> treasure.taskAdapter.getDataCount() > 0);
        TaskListVo sign = (TaskListVo) treasure.taskAdapter.items.get(0);
        assertEquals("sign_task", sign.getKeyId());
        assertTrue(sign.canReceiveReward());
        // row 0 is the header
        View task = row(treasure.recyclerView, 1);
        assertEquals("领取奖励", ((TextView) task.findViewById(R.id.tv_operation)).getText().toString());

        task.performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("恭喜获得1次普通召唤机会", content.getText().toString());
        // The claim adds one normal call: the baseline plus 1.
        assertEquals(tries + 1, normalTries());
        // the list reloads: the reward is taken
        Waits.until(() -> ((TaskListVo) treasure.taskAdapter.items.get(0)).hasReceiveReward());

        // the watch-video task, with the ads on as the start flow's channel info turns them: its video (an empty ad
        // key), do_task, then the reward; a tap counts a second after the last
        Waits.adsOn(app);
        Dialog signReward = ShadowDialog.getLatestDialog();
        // Setting the last action time to 0 lets this tap pass the one-second gap check.
        TreasureFragment.setLastActionTimeOf(treasure, 0);
        // Row 5 has to be scrolled into view before row() can find its holder.
        treasure.recyclerView.scrollToPosition(5);
        row(treasure.recyclerView, 5).performClick();
        // The check against signReward keeps the sign task's earlier dialog from being taken for
        // this task's reward.
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog() != signReward);
        assertEquals("恭喜获得1次普通召唤机会", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // The second task reward brings the total to the baseline plus 2.
        assertEquals(tries + 2, normalTries());

        // the header's first site opens its screen
        treasure.getHeaderView().advertImage1.performClick();
        // advertImage1 opens the invite screen.
        assertEquals(InviteFriendsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // global info without its h5 pages: the share task opens nothing
        TaskListVo share = (TaskListVo) treasure.taskAdapter.items.get(5);
        assertEquals("daily_share", share.getKeyId());
        GlobalInfoDto info = AppDataStore.getInstance().getGlobalInfo();
        GlobalInfoDto.H5PageUrlVoBean pages = info.h5PageUrlVo;
        // The global info comes from the AppDataStore singleton, so its h5 pages are cleared only
        // around handleTaskClick and put back straight after, leaving later reads unchanged.
        info.h5PageUrlVo = null;
        treasure.handleTaskClick(share);
        info.h5PageUrlVo = pages;
    }

    @Test
    public void signingInAfterAVideoGivesTheDaysGiftAndADoubleGivesItAgain() throws Exception {
        // Baseline normal-call tries before signing in.
        int tries = normalTries();
        MainActivity main = openMain(0);
        SignInDialog dialog = new SignInDialog(main);
        dialog.show();
        // signConfig is filled by the dialog's own request after show().
        Waits.until(() -> dialog.signConfig != null);
        assertEquals("看视频签到", dialog.operationView.getText().toString());

        dialog.operationView.performClick();
        // the video, sign_in/sign, then the day's gift (day 1: one normal call), offering the double
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        // Day 1's gift is one normal call, so the count is the baseline plus 1.
        assertEquals(tries + 1, normalTries());
        Dialog gift = ShadowDialog.getLatestDialog();
        assertEquals("看视频奖励翻倍", ((RewardDialog) gift).confirmButton.getText().toString());
        gift.dismiss();

        // A second dialog loads the config again; it is now marked as signed today, so the button
        // offers the double instead of sign-in.
        SignInDialog again = new SignInDialog(main);
        again.show();
        Waits.until(() -> again.signConfig != null && again.signConfig.hasSignToday());
        assertEquals("看视频领双倍", again.operationView.getText().toString());
        again.operationView.performClick();
        // the video, sign_in/double_receipt, then the gift once more
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog && ShadowDialog.getLatestDialog() != gift);
        assertTrue(((SignConfig) call(ApiService.getInstance()::signConfig)).hasReceiveDouble());
        // The double gives the same normal call again: the baseline plus 2.
        assertEquals(tries + 2, normalTries());
    }
}
