package app.reward;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;

import app.ui.dialog.CardRewardDialog;
import app.ui.dialog.RewardDialog;
import app.ui.dialog2.BaseDialog.DialogCallback;
import app.core.AppGlobals;

import java.util.List;

/**
 * Dialogs for showing card rewards
 */
public class CardRewardDialogs {
    /**
     * Show single card reward
     */
    public static void showCardReward(@NonNull Activity activity,
                                      @NonNull CardDto cardDto,
                                      String advertKey,
                                      @Nullable DialogCallback callback) {
        // Show dialog without cancel button
        showCardRewardDialog(activity, cardDto, advertKey, callback, false);
    }

    /**
     * Show single card reward dialog with specific configuration
     */
    public static void showCardRewardDialog(@NonNull Activity activity,
                                            @NonNull CardDto cardDto,
                                            String advertKey,
                                            @Nullable DialogCallback callback,
                                            boolean offerDouble) {
        // Create card reward dialog
        CardRewardDialog dialog = new CardRewardDialog(activity);
        // cardDto.getCardInfo() is read three times with no null check, so it must be non-null.
        dialog.setCardImage(cardDto.getCardInfo().getBigImageUrl());

        // Super cards get the bt_hongse_s background and a card count. Normal cards get
        // bt_huangse_s and a reward text built from the count and the card name.
        if (cardDto.getCardInfo().isSuperCard()) {
            // Super card
            dialog.setOperationBackground(R.mipmap.bt_hongse_s);
            dialog.setCardCount(cardDto.getNum());
        } else {
            // Normal card
            dialog.setOperationBackground(R.mipmap.bt_huangse_s);
            dialog.setRewardText(cardDto.getNum(), cardDto.getCardInfo().getName());
        }

        // Configure dialog settings
        dialog.setOperationText(AppGlobals.getStringById(R.string.dialog_reward_receive));
        // The cancel button is visible only when offerDouble is true. showCardReward always
        // passes false, so its dialog never shows cancel.
        dialog.setCancelVisible(offerDouble);
        dialog.setCallback(callback);
        dialog.loadAd(advertKey);
        dialog.show();
    }

    /**
     * Show list of cards reward
     */
    public static void showCardListReward(@NonNull Activity activity,
                                          @NonNull List<CardDto> cardList,
                                          @NonNull String advertKey,
                                          @Nullable DialogCallback callback) {
        // Show dialog without the double offer
        showCardListRewardDialog(activity, cardList, advertKey, callback, false);
    }

    /**
     * Show card list reward dialog with configuration
     */
    public static void showCardListRewardDialog(@NonNull Activity activity,
                                                @NonNull List<CardDto> cardList,
                                                @NonNull String advertKey,
                                                @Nullable DialogCallback callback,
                                                boolean offerDouble) {
        // Create reward dialog for card list
        RewardDialog dialog = new RewardDialog(activity);
        dialog.setTitleImage(R.mipmap.tx_gongxihuode);

        // Configure buttons based on reward type
        if (offerDouble) {
            // With offerDouble, confirm offers the double reward and cancel offers the plain receive.
            // Otherwise only a receive confirm is set and no cancel text at all.
            dialog.setConfirmText(AppGlobals.getStringById(R.string.dialog_double_reward));
            dialog.setCancelText(AppGlobals.getStringById(R.string.dialog_reward_receive));
        } else {
            dialog.setConfirmText(AppGlobals.getStringById(R.string.dialog_reward_receive));
        }

        // Configure dialog behavior
        dialog.setShowAnimation(true);
        dialog.setRewardList(cardList);
        dialog.showExpressAd(advertKey);
        dialog.setCallback(callback);
        dialog.show();
    }
}
