/*
 * Wraps a ResponseCallback: onResponse only forwards, while onFailure posts a task-refresh event,
 * forwards the payload, then reads the reward data in it and posts at most one update event for
 * its reward kind.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskRewardDto;

import com.custom.http.ResponseBean;

import app.common.EventPoster;
import app.net.ResponseCallback;

/**
 * 领取任务奖励 成功后更新用户数据 领取失败不作处理
 */
public final class TaskRewardCallback implements ResponseCallback {
    public final ResponseCallback callback;

    public TaskRewardCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ResponseBean bean) {
        if (callback != null) {
            callback.onResponse(bean);
        }
    }

    @Override
    public void onFailure(Object response) {
        // 刷新任务列表
        EventPoster.postTaskRefresh();
        if (callback != null) {
            callback.onFailure(response);
        }
        // Assumes the failure payload is an AppResponseDto<TaskRewardDto>; a null payload or null
        // data skips the checks below.
        AppResponseDto<TaskRewardDto> dto = (AppResponseDto<TaskRewardDto>) response;
        if (dto != null && dto.data != null) {
            TaskRewardDto data = dto.data;
            // Checked in the order card, number, normal call, super call, so only the first
            // matching kind posts its event.
            if (data.isCardReward()) { // 领取的卡牌奖励
                EventPoster.postCardsEvent();
            } else if (data.isLuckNumberReward()) { // 领取的靓号奖励
                EventPoster.postUserData();
            } else if (data.isNormalCallReward()) { // 领取的普通拨打卡
                EventPoster.postNormalCall();
            } else if (data.isSuperCallReward()) { // 领取的至尊拨打卡
                EventPoster.postSuperCall();
            }
        }
    }
}
