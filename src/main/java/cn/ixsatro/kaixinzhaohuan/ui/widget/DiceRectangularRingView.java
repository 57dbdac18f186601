/*
 * Shows a ring of 18 prize cells around the border of a 5-column, 6-row grid, together with a
 * strength bar, a refill countdown and a dice button. positionMap turns a step number 0–17 around
 * the ring into a grid position, and markers, prizes and the selection all go through it into
 * viewTypes, which the adapter renders. A roll starts an endless spin of the dice image and tells
 * the delegate. spinTo then ends the spin, and animateToPrize moves selectedIndex forward by
 * moveSteps through listener classes that read and write this view's fields. setData refreshes
 * strength, selection, prizes and the countdown from server data.
 */
package cn.ixsatro.kaixinzhaohuan.ui.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.ViewType;
import cn.ixsatro.kaixinzhaohuan.data.model.game.ColorGridConfReq;
import cn.ixsatro.kaixinzhaohuan.data.model.game.GameCalculateLogColorGrid;
import cn.ixsatro.kaixinzhaohuan.data.model.game.LuckyWheelDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.PrizeInfoDto;
import cn.ixsatro.kaixinzhaohuan.ui.adapter.DiceDataAdapter;

import app.common.AppUtils;

import app.net.ResponseCallback;

import app.ui.dice.anim.DiceAnimationEndListener;
import app.ui.dice.anim.DiceAnimationUpdateListener;
import app.ui.dice.anim.DiceAnimatorEndListener;
import app.ui.dice.anim.DiceCountdownTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 矩形圆环
 */
@SuppressLint("NewApi")
public class DiceRectangularRingView extends LinearLayout implements View.OnClickListener {


    public ProgressBar progressBar;
    public int[] diceImages;

    /**
     * Holds one entry per grid cell, indexed by grid position, 30 in all after fillCells. The
     * adapter renders this list.
     */
    public List<ViewType> viewTypes = new ArrayList<>();

    // 外侧
    public LinkedHashMap<Integer, Integer> positionMap = new LinkedHashMap<Integer, Integer>();

    public RecyclerView recyclerView;
    public DiceDataAdapter adapter;

    public View rootView;
    public DiceDelegate delegate;
    public Context context;

    // 是否满体力
    public boolean fullStrength = false;
    // 当前选中的位置
    public int selectedIndex = 0;
    public int placeholderCount = 3;
    // 移动的步数
    public int moveSteps = 3;

    public TextView tvRecoverValue;
    public TextView tvProgress;
    public TextView tvConsume;

    public ImageView ivThrow;
    public TextView tvExplore;

    public TextView tvRecover;

    public Animation rotateAnimation;
    public CountDownTimer countDownTimer;

    /**
     * Refill period in milliseconds, taken from the colour grid config. It stays zero until
     * setData sees a config, and while it is zero startCountDown does nothing.
     */
    public long intervalMillis;
    /**
     * Time string passed to AppUtils.getElapsedTime as the start of the refill cycle.
     */
    public String restartTime;
    /**
     * Set by setData. A roll is allowed only while this is true.
     */
    public boolean hasStrength;

    public interface DiceDelegate {
        void onAddStrength();

        // 投掷
        void onRoll();

        // 体力值不足
        void onInsufficientStrength();

        void onStop();
    }

    public void setDelegate(DiceDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Inflation has to come before initPositions, because its updateAdapter call needs
     * recyclerView.
     */
    public DiceRectangularRingView(Context context) {
        super(context);
        this.context = context;
        initViews();
        initPositions();
    }

    public DiceRectangularRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Uses the same order as the one-argument constructor, for the same reason.
     */
    public DiceRectangularRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        initPositions();
    }

    /**
     * Builds 30 cells of type 4098, switches the 18 ring cells to type 4097, and flags the cell
     * for selectedIndex. It appends to viewTypes, so it expects the list to be empty.
     */
    private void fillCells() {
        for (int i = 0; i < 30; i++) {
            ViewType viewType = new ViewType();
            viewType.type = 4098;
            viewType.id = i;
            viewTypes.add(viewType);
        }
        for (Map.Entry<Integer, Integer> entry : positionMap.entrySet()) {
            viewTypes.get(entry.getValue()).type = 4097;
        }
        int realPosition = positionMap.get(selectedIndex);
        viewTypes.get(realPosition).isSelected = true;
    }

    /**
     * Puts list.get(i) into the cell for ring step i, following positionMap's insertion order.
     * Items past the 18th are ignored, and a shorter list throws, which setData guards against.
     */
    private void setDatas(List<PrizeInfoDto> list) {
        int index = 0;
        for (Map.Entry<Integer, Integer> entry : positionMap.entrySet()) {
            int dstPosition = entry.getValue();
            viewTypes.get(dstPosition).data = list.get(index);
            index++;
        }
        updateAdapter();
    }

    public final void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dice_rectangular_ring_view, this);
        // 圆环外侧
        recyclerView = rootView.findViewById(R.id.recycler_view);

        // Five columns make the 30 cells into six rows, which matches the grid positions in
        // positionMap.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(gridLayoutManager);

        tvRecover = rootView.findViewById(R.id.tv_recover);
        tvRecoverValue = rootView.findViewById(R.id.tv_recover_value);
        progressBar = rootView.findViewById(R.id.processBar);
        tvProgress = rootView.findViewById(R.id.tv_progress);
        tvConsume = rootView.findViewById(R.id.tv_consume);
        ivThrow = rootView.findViewById(R.id.iv_throw);

        View addView = rootView.findViewById(R.id.iv_physical_strength_add);
        addView.setOnClickListener(this);

        tvExplore = rootView.findViewById(R.id.tv_explore);

        ivThrow.setOnClickListener(this);
        tvExplore.setOnClickListener(this);
    }

    /**
     * Time left until the next refill tick. Example: with an interval of 300000 ms and 720000 ms
     * elapsed, 720000 % 300000 = 120000, leaving 180000. Without an interval (no colour grid
     * config yet) there is nothing to count down, and the modulo would divide by zero.
     */
    public final void startCountDown() {
        if (intervalMillis == 0) {
            return;
        }
        long offset = AppUtils.getElapsedTime(restartTime);
        remainingTime = intervalMillis - (offset % intervalMillis);
        // A full strength bar needs no refill countdown.
        if (remainingTime < 0 || fullStrength) {
            return;
        }
        // Cancelling any earlier timer keeps only one running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts remainingTime down in one-second ticks. Tick and finish handling belong to
        // DiceCountdownTimer.
        countDownTimer = new DiceCountdownTimer(this, remainingTime, 1000);
        countDownTimer.start();
    }

    /**
     * Set by each call to startCountDown.
     */
    public long remainingTime;

    public final void startRotateAnimation(ImageView iv) {
        // Makes one full turn around the image centre every 150 ms and repeats until spinTo or
        // resetAnimation stops it. The animation is kept in rotateAnimation for spinTo.
        Animation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(150);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        iv.startAnimation(animation);
        rotateAnimation = animation;
    }

    /**
     * Replaces the endless spin with a bounded one. A repeat count of 8 plays 9 turns, about 1350
     * ms, after which DiceAnimationEndListener receives the target index and the callback. It
     * needs the rotateAnimation created by startRotateAnimation, so it must come after a roll and
     * before resetAnimation.
     */
    public void spinTo(int selectedIndex, ResponseCallback callback) {
        rotateAnimation.cancel();
        ivThrow.clearAnimation();
        rotateAnimation.setRepeatCount(8);
        ivThrow.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new DiceAnimationEndListener(this, selectedIndex, callback));
    }

    /**
     * Ring steps run clockwise from the top-left cell: the top row 0–4, the right column down
     * 9–29, the bottom row back to 25, then the left column up 20–5, giving 18 steps. The
     * LinkedHashMap keeps this order for every loop over entrySet.
     */
    public final void initPositions() {
        int index = 0;
        diceImages = new int[]{R.mipmap.pc_touzi1, R.mipmap.pc_touzi2, R.mipmap.pc_touzi3, R.mipmap.pc_touzi4, R.mipmap.pc_touzi5, R.mipmap.pc_touzi6};
        positionMap.put(index++, 0);
        positionMap.put(index++, 1);
        positionMap.put(index++, 2);
        positionMap.put(index++, 3);
        positionMap.put(index++, 4);
        positionMap.put(index++, 9);
        positionMap.put(index++, 14);
        positionMap.put(index++, 19);
        positionMap.put(index++, 24);
        positionMap.put(index++, 29);
        positionMap.put(index++, 28);
        positionMap.put(index++, 27);
        positionMap.put(index++, 26);
        positionMap.put(index++, 25);
        positionMap.put(index++, 20);
        positionMap.put(index++, 15);
        positionMap.put(index++, 10);
        positionMap.put(index++, 5);

        // Must come after the map is filled, because fillCells reads it.
        fillCells();
        updateAdapter();
    }

    public void setData(final LuckyWheelDto dto) {
        ColorGridConfReq colorGridConf = dto.colorGridConf;
        if (colorGridConf != null) {
            tvProgress.setText(String.format(" 体力 %s/%s", dto.strengthValue, colorGridConf.maxValue));
            tvConsume.setText(String.format("每次消耗体力值%s点", colorGridConf.cost));
            // Integer percentage, so 30 of 50 gives 3000 / 50 = 60. It relies on maxValue being
            // nonzero.
            progressBar.setProgress(dto.strengthValue * 100 / colorGridConf.maxValue);
            // The interval arrives in minutes, so 5 becomes 300000 ms.
            intervalMillis = dto.colorGridConf.timeIntercal * 60000L;
            fullStrength = dto.isFullStrength();
            hasStrength = dto.isHasStrength();
        }

        GameCalculateLogColorGrid gameCalculateLogColorGrid = dto.gameCalculateLogColorGrid;
        if (gameCalculateLogColorGrid != null) {
            // currentSort is 1-based and wraps around the 18 steps. A value of 20 gives 19 % 18 =
            // 1, while 0 gives -1, which is clamped to step 0.
            selectedIndex = (gameCalculateLogColorGrid.currentSort - 1) % positionMap.size();
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            restartTime = dto.gameCalculateLogColorGrid.restartTime;
            // restartTime has to be set before this call, because the call reads it.
            startCountDown();
        }
        // Clearing first leaves exactly one ring cell selected after the next line.
        clearSelection();
        // 更新数据
        viewTypes.get(positionMap.get(selectedIndex)).isSelected = true;
        updateAdapter();


        if (dto.getList() != null) {
            List<PrizeInfoDto> list = dto.getList();
            // Prizes are applied only when there is one for every ring step; otherwise the cells
            // keep their earlier data.
            if (!list.isEmpty() && list.size() >= positionMap.size()) {
                setDatas(list);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The throw image and the explore text share one path.
        switch (v.getId()) {
            case R.id.iv_physical_strength_add:
                // 领取体力
                if (delegate != null) {
                    delegate.onAddStrength();
                }
                break;
            case R.id.tv_explore:
            case R.id.iv_throw: {
                // 随机投掷一次
                if (!hasStrength) {
                    // 体力不足
                    if (delegate != null) {
                        delegate.onInsufficientStrength();
                    }
                    return;
                }
                // Both stay disabled until resetAnimation, which blocks repeat rolls while a spin
                // runs.
                tvExplore.setEnabled(false);
                ivThrow.setEnabled(false);
                // Starts the endless spin at once; spinTo later ends it with the result.
                startRotateAnimation(ivThrow);
                if (delegate != null) {
                    delegate.onRoll();
                }
            }
            break;
        }
    }

    /**
     * Stops the ticking but keeps the timer reference, so resumeCountDown can start a new one.
     */
    public void pauseCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Dropping the reference makes a later resumeCountDown do nothing.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Re-enables both roll controls and discards the spin, so the next roll builds a new
     * animation.
     */
    public void resetAnimation() {
        ivThrow.clearAnimation();
        tvExplore.setEnabled(true);
        ivThrow.setEnabled(true);
        rotateAnimation = null;
    }

    /**
     * Recomputes the time left from restartTime instead of continuing the old timer. It does this
     * only when pauseCountDown kept a timer.
     */
    public void resumeCountDown() {
        if (countDownTimer != null) {
            startCountDown();
        }
    }

    /**
     * Touches only ring cells, because inner cells are never selected.
     */
    public final void clearSelection() {
        for (Map.Entry<Integer, Integer> entry : positionMap.entrySet()) {
            int dstPosition = entry.getValue();
            viewTypes.get(dstPosition).isSelected = false;
        }
    }

    /**
     * These static forms take the view as an argument and forward to the instance members. The
     * setters return the value they assign.
     */
    public static int getSelectedIndex(DiceRectangularRingView view) {
        return view.selectedIndex;
    }

    public static int getMoveSteps(DiceRectangularRingView view) {
        return view.moveSteps;
    }

    public static void animateTo(DiceRectangularRingView view, ResponseCallback callback) {
        view.animateToPrize(callback);
    }

    public static void updateAdapter(DiceRectangularRingView view) {
        view.updateAdapter();
    }

    public static void clearSelection(DiceRectangularRingView view) {
        view.clearSelection();
    }

    public static DiceDelegate getDelegate(DiceRectangularRingView view) {
        return view.delegate;
    }

    public static int setSelectedIndex(DiceRectangularRingView view, int selectedIndex) {
        return view.selectedIndex = selectedIndex;
    }

    public static int setMoveSteps(DiceRectangularRingView view, int moveSteps) {
        return view.moveSteps = moveSteps;
    }

    // Instance forms of the accessors above, as the dice animation listeners call them.
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int setSelectedIndex(int selectedIndex) {
        return this.selectedIndex = selectedIndex;
    }

    public int getMoveSteps() {
        return moveSteps;
    }

    public int setMoveSteps(int moveSteps) {
        return this.moveSteps = moveSteps;
    }

    public void animateTo(ResponseCallback callback) {
        animateToPrize(callback);
    }

    public DiceDelegate getDelegate() {
        return delegate;
    }

    public final void animateToPrize(final ResponseCallback callback) {
        // The update listener and the end listener share this map.
        final HashMap completedCells = new HashMap<>();
        // Animates from selectedIndex to selectedIndex + moveSteps at 300 ms per step, so from
        // step 16 with 3 steps it runs 16 to 19 over 900 ms. The value is not wrapped here. The
        // animator sits in a one-element array that is passed to the end listener.
        final ValueAnimator[] moveAnimators = {ValueAnimator.ofInt(selectedIndex, selectedIndex + moveSteps)
                .setDuration(moveSteps * 300)};
        moveAnimators[0].addUpdateListener(new DiceAnimationUpdateListener(this, completedCells));
        moveAnimators[0].addListener(new DiceAnimatorEndListener(this, moveAnimators, callback, completedCells));
        moveAnimators[0].start();
    }

    /**
     * Creates the adapter on the first call, which already happens during construction through
     * initPositions. Every later call passes the same viewTypes list to setData.
     */
    public final void updateAdapter() {
        if (adapter == null) {
            adapter = new DiceDataAdapter(viewTypes);
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(viewTypes);
        }
    }
}
