/*
 * Prize wheel on BaseAppView: setPrizeList lays out one rotated cell per prize in wheelLayout,
 * startRotate and spinTo run RotateAnimations on wheelLayout through play, and currentAngle
 * carries the resting angle from one spin to the next. Only spinTo's animation reports back
 * through this view's AnimationListener methods; release cancels without that report.
 */
package cn.ixsatro.kaixinzhaohuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.game.PrizeInfoDto;
import cn.ixsatro.kaixinzhaohuan.ui.widget.base.BaseAppView;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸运转盘面板：奖品按顺时针排在圆盘上，第 0 个在正上方的指针下。startRotate 让圆盘转起来，
 * spinTo 让它减速停在某个奖品上，停下时通知 AnimationAdapter 的 onAnimationEnd。
 */
public class TurntablePanelView extends BaseAppView implements Animation.AnimationListener {

    public FrameLayout wheelLayout;
    public List<PrizeInfoDto> prizeList = new ArrayList<>();
    public SpinListener callback;
    public AnimationAdapter drawAnimationCallback;
    public Animation animation;
    // 从 startRotate 到 spinTo 停下为止都算转动中
    public boolean rotating = false;
    // 圆盘停下时的角度
    public float currentAngle = 0;

    /**
     * 点中间的抽奖按钮时回调，宿主据此开始一次抽奖。
     */
    public interface SpinListener {
        void onDrawClick();
    }

    /**
     * 空实现，子类只覆盖需要的回调。
     */
    public abstract static class AnimationAdapter implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    public TurntablePanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_turntable_panel;
    }

    @Override
    public void bindViews() {
        wheelLayout = findViewById(R.id.fl_wheel);
        findViewById(R.id.tv_go).setOnClickListener(this);
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_go && callback != null) {
            callback.onDrawClick();
        }
    }

    public void setCallback(SpinListener callback) {
        this.callback = callback;
    }

    public void setDrawAnimationCallback(AnimationAdapter drawAnimationCallback) {
        this.drawAnimationCallback = drawAnimationCallback;
    }

    public boolean isRotating() {
        return rotating;
    }

    /**
     * 每个奖品一格，格子绕圆心转到自己的角度，所以名字都朝外排在圆周上。
     */
    public void setPrizeList(List<PrizeInfoDto> list) {
        // The caller's list is kept, not copied, and sectorAngle and spinTo read its size later;
        // old cells are removed first, so a second call replaces rather than adds.
        prizeList = list == null ? new ArrayList<PrizeInfoDto>() : list;
        wheelLayout.removeAllViews();
        for (int i = 0; i < prizeList.size(); i++) {
            TextView cell = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_turntable_prize, wheelLayout, false);
            cell.setText(prizeList.get(i).getPrizeName());
            // setRotation turns clockwise, so cell i sits i sectors clockwise from the top, e.g.
            // with 8 prizes cell 3 sits at 135 degrees.
            cell.setRotation(i * sectorAngle());
            wheelLayout.addView(cell);
        }
    }

    /**
     * 从当前角度起匀速转 angle 度，repeat 为 true 时一圈接一圈地转，直到 spinTo 或 release。
     */
    public void startRotate(int angle, boolean repeat) {
        rotating = true;
        Animation rotate = new RotateAnimation(currentAngle, currentAngle + angle,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Two milliseconds per degree, e.g. 360 gives 720 ms per turn; a negative angle gives a
        // negative duration, which setDuration rejects.
        rotate.setDuration(angle * 2L);
        rotate.setInterpolator(new LinearInterpolator());
        // No listener is set, so this spin neither clears rotating nor reaches
        // drawAnimationCallback; rotating stays true until a spinTo ends or release runs.
        rotate.setRepeatCount(repeat ? Animation.INFINITE : 0);
        rotate.setFillAfter(true);
        play(rotate);
    }

    /**
     * 再转 3 圈后减速，停在第 index 个奖品上。例如 8 个奖品、index 2 停在 360 - 90 = 270 度。
     */
    public void spinTo(int index) {
        rotating = true;
        // Extra turn that brings cell index under the pointer, which needs a resting angle of
        // -index*sector modulo 360; Java's % keeps the sign, so 360 is added and % applied again
        // to land in [0, 360). E.g. 8 prizes, currentAngle 270, index 5: -225 - 270 = -495, % 360
        // = -135, + 360 = 225. Index n gives the same stop as 0.
        float stop = ((-index * sectorAngle() - currentAngle) % 360 + 360) % 360;
        // Three full turns plus that remainder: 270 + 1080 + 225 = 1575 in the example.
        float target = currentAngle + 3 * 360 + stop;
        Animation rotate = new RotateAnimation(currentAngle, target,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(3000);
        rotate.setInterpolator(new DecelerateInterpolator());
        rotate.setFillAfter(true);
        rotate.setAnimationListener(this);
        // Stored before play, so a release during the spin still rests at the stop: 1575 % 360 =
        // 135, and 135 + 5 * 45 = 360 puts cell 5 on top.
        currentAngle = target % 360;
        play(rotate);
    }

    /**
     * 停止转动，不再回调。
     */
    public void release() {
        if (animation != null) {
            animation.setAnimationListener(null);
        }
        wheelLayout.clearAnimation();
        // clearAnimation drops the fillAfter transform, so the resting angle is applied as a plain
        // rotation instead.
        wheelLayout.setRotation(currentAngle);
        animation = null;
        rotating = false;
    }

    public final float sectorAngle() {
        // Math.max keeps an empty list at one 360-degree sector instead of dividing by zero.
        return 360f / Math.max(1, prizeList.size());
    }

    /**
     * 换下正在播放的动画时先去掉它的回调，免得 clearAnimation 把它当作停下。
     */
    public final void play(Animation next) {
        if (animation != null) {
            animation.setAnimationListener(null);
        }
        // Clears any rotation left by release, because RotateAnimation angles start from
        // currentAngle and would otherwise add to it.
        wheelLayout.setRotation(0);
        wheelLayout.clearAnimation();
        animation = next;
        wheelLayout.startAnimation(next);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (drawAnimationCallback != null) {
            drawAnimationCallback.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cleared before forwarding, so the callback already sees isRotating() as false.
        rotating = false;
        if (drawAnimationCallback != null) {
            drawAnimationCallback.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
