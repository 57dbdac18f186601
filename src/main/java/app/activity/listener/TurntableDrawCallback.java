/*
 * Callback for a wheel draw request. onFailure spends one draw, refreshes the count display and
 * posts a task refresh. It then stores the returned gift as pending on the activity and spins the
 * panel to that prize's slot.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.TurntableActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.GameGiftDto;

import com.custom.http.ResponseBean;

import app.common.EventPoster;
import app.net.ResponseCallback;

public class TurntableDrawCallback implements ResponseCallback {

    public final TurntableActivity activity;

    public TurntableDrawCallback(TurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBean response) {
        // A refused draw stops the wheel, or it keeps turning and blocks every click.
        TurntableActivity.getPanelView(activity).release();
    }

    @Override
    public void onFailure(Object data) {
        // Null data returns before any draw is spent or the pending gift changes.
        if (data == null) return;
        // The draw is deducted before the gift is examined, so it counts as spent even when no
        // gift comes back.
        TurntableActivity.getWheelData(activity).addLotteryDrawTimes(-1);
        TurntableActivity.refreshTimesOf(activity);
        // Posts the task refresh event through EventPoster after the count has changed.
        EventPoster.postTaskRefresh();
        // The pending gift is stored before spinning, so it is already set on the activity when
        // the spin begins.
        TurntableActivity.setPendingGift(activity, ((AppResponseDto<GameGiftDto>) data).data);
        // No gift stops the wheel where it is, with no prize to show.
        if (TurntableActivity.getPendingGift(activity) == null) {
            TurntableActivity.getPanelView(activity).release();
            return;
        }
        // A gift without a prize id spins to slot 0.
        if(TurntableActivity.getPendingGift(activity).getPrizeId()==null) {
            TurntableActivity.getPanelView(activity).spinTo(0);
            return;
        }
        int targetIndex = TurntableActivity.indexOfPrize(activity,TurntableActivity.getPendingGift(activity).getPrizeId());
        // A result of -1 falls back to slot 0, so an unmatched prize id still ends the spin on the
        // first slot.
        if (targetIndex == -1) {
            targetIndex = 0;
        }
        TurntableActivity.getPanelView(activity).spinTo(targetIndex);
    }

}
