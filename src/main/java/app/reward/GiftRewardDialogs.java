package app.reward;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.call.CardConfig;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.GameGiftDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.PrizeInfoDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;

import app.common.AppDataStore;
import app.common.EventPoster;
import app.ui.dialog.GameGiftDialog;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.RewardDialog;
import app.ui.dialog2.BaseDialog.DialogCallback;
import app.core.AppGlobals;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialogs for showing gift and reward content
 */
public class GiftRewardDialogs {
    /**
     * Show luck number reward
     */
    public static void showLuckNumberReward(Activity activity,
                                            CardConfig cardConfig,
                                            String advertKey) {
        // Create luck number goods item
        GoodsListVo goodsInfo = new GoodsListVo();
        // The luck reward is built locally: the value comes from cardConfig and the icon from
        // AppDataStore.
        goodsInfo.goodsName = "幸运值";
        goodsInfo.tempLuckNum = cardConfig.getLuckNum();
        goodsInfo.pic = AppDataStore.getInstance().getLucyIcon();

        // Show reward dialog
        RewardDialog dialog = new RewardDialog(activity);
        dialog.setTitleImage(R.mipmap.tx_gongxihuode);
        dialog.showGoodsReward(goodsInfo);
        dialog.setConfirmText(AppGlobals.getStringById(R.string.dialog_reward_receive));
        dialog.showExpressAd(advertKey);
        // No callback is set on this dialog, so closing it notifies no caller.
        dialog.show();

        // Posted right after show, without waiting for the dialog to close.
        EventPoster.postUserData();
    }

    /**
     * Show gift reward without callback
     */
    public static void showGiftReward(Activity activity,
                                      List<PrizeInfoDto> prizeList,
                                      GameGiftDto giftDto,
                                      @NonNull String advertKey) {
        // Show gift reward with null callback
        showGiftRewardWithListener(activity, prizeList, giftDto, advertKey, null);
    }

    /**
     * Show gift reward with callback
     */
    public static void showGiftRewardWithListener(Activity activity,
                                                  List<PrizeInfoDto> prizeList,
                                                  GameGiftDto giftDto,
                                                  @NonNull String advertKey,
                                                  @Nullable DialogCallback callback) {
        // Show gift reward with normal dialog style
        dispatchGiftReward(activity, prizeList, giftDto, advertKey, callback, false);
    }

    /**
     * Dispatch gift reward based on object type
     */
    public static void dispatchGiftReward(Activity activity,
                                          List<PrizeInfoDto> prizeList,
                                          GameGiftDto giftDto,
                                          @NonNull String advertKey,
                                          DialogCallback callback,
                                          boolean offerDouble) {
        // Object type 0 shows a plain no-prize message. advertKey, callback and offerDouble go
        // unused on this path.
        if (giftDto.getObjectType() == 0) {
            // Show not winning message
            MessageDialog.Builder builder = MessageDialog.Builder.newBuilder();
            builder.setTitleText(AppGlobals.getStringById(R.string.text_dialog_title_tip));
            builder.setContentText(AppGlobals.getStringById(R.string.treasure_turntable_unlucky));
            builder.setConfirmText(AppGlobals.getStringById(R.string.text_confirm));
            builder.setCancelText(null);
            builder.show(activity);
        } else if (giftDto.isCardReward()) {
            // Handle card reward
            if (giftDto.isSuperCard()) {
                // Super card
                CardDto cardDto = new CardDto();
                // Super cards use the single-card dialog, where offerDouble controls whether the
                // cancel button is visible.
                cardDto.setNum(giftDto.getObjectIntValue());
                cardDto.setCardInfo(giftDto.getCardInfo());
                CardRewardDialogs.showCardRewardDialog(activity, cardDto, advertKey, callback, offerDouble);
            } else {
                // Normal card
                List<CardDto> cardList = new ArrayList<>();
                // Normal cards are wrapped in a one-element list. offerDouble is passed on, and
                // it gives the double-reward and receive buttons.
                CardDto cardDto = new CardDto();
                cardDto.setNum(giftDto.getObjectIntValue());
                cardDto.setCardInfo(giftDto.getCardInfo());
                cardList.add(cardDto);
                CardRewardDialogs.showCardListRewardDialog(activity, cardList, advertKey, callback, offerDouble);
            }
            // Posted for both card paths, after the dialog is shown.
            EventPoster.postCardsEvent();
        } else {
            // Handle standard gift reward
            showGiftRewardDialog(activity, prizeList, giftDto, advertKey, callback, offerDouble);

            // Post appropriate event based on gift type
            if (giftDto.isLuckNumberReward()) {
                // At most one event fires. Gifts that match none of the three types post nothing.
                EventPoster.postUserData();
            } else if (giftDto.isNormalCallReward()) {
                EventPoster.postNormalCall();
            } else if (giftDto.isSuperCallReward()) {
                EventPoster.postSuperCall();
            }
        }
    }

    /**
     * Show single gift dialog with special configuration
     */
    public static void showSingleGiftDialog(Activity activity,
                                            List<PrizeInfoDto> prizeList,
                                            GameGiftDto giftDto,
                                            @NonNull String advertKey,
                                            DialogCallback callback) {
        // Unlike showGiftRewardDialog, this always enables double reward and sets only a receive
        // button; it takes no offerDouble.
        GameGiftDialog dialog = new GameGiftDialog(activity);
        dialog.setTitleImage(R.mipmap.tx_gongxihuode);
        dialog.setPrizes(prizeList);
        dialog.setDoubleReward(true);
        dialog.grantGift(giftDto);
        dialog.setConfirmText(AppGlobals.getStringById(R.string.dialog_reward_receive));
        dialog.showExpressAd(advertKey);
        dialog.setCallback(callback);
        dialog.show();
    }

    /**
     * Show standard gift reward dialog
     */
    public static void showGiftRewardDialog(Activity activity,
                                            List<PrizeInfoDto> prizeList,
                                            GameGiftDto giftDto,
                                            @NonNull String advertKey,
                                            DialogCallback callback,
                                            boolean offerDouble) {
        // Create gift reward dialog
        GameGiftDialog dialog = new GameGiftDialog(activity);
        dialog.setTitleImage(R.mipmap.tx_gongxihuode);
        dialog.setPrizes(prizeList);
        dialog.grantGift(giftDto);

        // Configure buttons based on the double offer
        if (offerDouble) {
            dialog.setConfirmText(AppGlobals.getStringById(R.string.dialog_double_reward));
            dialog.setCancelText(AppGlobals.getStringById(R.string.dialog_reward_receive));
        } else {
            dialog.setConfirmText(AppGlobals.getStringById(R.string.dialog_reward_receive));
        }

        dialog.showExpressAd(advertKey);
        dialog.setCallback(callback);
        dialog.show();
    }
}
