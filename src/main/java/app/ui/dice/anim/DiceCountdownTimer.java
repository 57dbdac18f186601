/*
 * Shows the recovery countdown in the ring view's text. Each tick works out the time left in the
 * current interval from restartTime and writes it as minutes and seconds. Finishing clears the
 * text, cancels the countdown and calls the delegate's onStop when a delegate is set.
 */
package app.ui.dice.anim;

import android.os.CountDownTimer;

import app.common.AppUtils;
import cn.ixsatro.kaixinzhaohuan.ui.widget.DiceRectangularRingView;

public class DiceCountdownTimer extends CountDownTimer {
    public final DiceRectangularRingView ringView;

    public DiceCountdownTimer(DiceRectangularRingView ringView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.ringView = ringView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long alreadyUsedTime = AppUtils.getElapsedTime(ringView.restartTime);
        // Interval minus elapsed time modulo the interval: with an interval of 600000 ms and
        // 650000 ms elapsed, 600000 - 50000 = 550000 ms remain.
        ringView.remainingTime = ringView.intervalMillis - alreadyUsedTime % ringView.intervalMillis;
        if (ringView.remainingTime < 0) {
            ringView.tvRecoverValue.setText("00:00");
            ringView.cancelCountDown();
        } else {
            long leftTime = ringView.remainingTime / 1000;
            // 550 s gives 550 % 3600 / 60 = 9 minutes and 550 % 60 = 10 seconds; whole hours are
            // dropped from the minutes.
            String minutes = AppUtils.formatTwoDigits(leftTime % 3600 / 60);
            String seconds = AppUtils.formatTwoDigits(leftTime % 60);
            ringView.tvRecoverValue.setText(String.format("%s:%s", minutes, seconds));
        }
    }

    @Override
    public void onFinish() {
        ringView.tvRecoverValue.setText("");
        ringView.cancelCountDown();
        if (ringView.getDelegate() != null)
            ringView.getDelegate().onStop();
    }
}
