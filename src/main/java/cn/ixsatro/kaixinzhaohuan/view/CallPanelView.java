/*
 * Custom panel with six icons placed on a circle through ConstraintLayout circle constraints, and
 * a spin-then-collapse animation. Each icon's view tag holds its base angle as a Float.
 * saveAnglesToTags records that angle, rotateIcons draws each icon at base plus offset, and
 * restoreAngles puts the base angle and circleRadius back. expand resets the angles and starts a
 * spin animator, and collapse shrinks the circle radius to zero. The static helpers give the
 * listener classes access to fields and steps. callType picks between the normal and the super
 * look through the selected state of every image.
 */
package cn.ixsatro.kaixinzhaohuan.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.ui.widget.base.BaseAppView;

import app.view.anim.CallPanelSpinUpdateListener;
import app.view.anim.CallPanelCollapseListener;
import app.view.anim.CallPanelLayoutListener;
import app.view.anim.CallPanelSpinListener;
import app.view.anim.CallPanelCollapseUpdateListener;

import app.core.AppGlobals;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 呼唤面板控件
 */
public class CallPanelView extends BaseAppView {

    /**
     * These fields are filled by bindViews and are read without null checks by every angle, radius
     * and selection method.
     */
    public ImageView panelImage;
    public ImageView icon1;
    public ImageView icon2;
    public ImageView icon3;
    public ImageView icon4;
    public ImageView icon5;
    public ImageView icon6;

    /**
     * The value is read from XML in the constructor and later changed only through setCallType,
     * which also refreshes the selected state.
     */
    @CallType
    public int callType;

    @Retention(RetentionPolicy.SOURCE)
    public @interface CallType {
        int NORMAL = 0;
        int SUPER = 1;
    }

    /**
     * This is the radius written back into every icon by restoreAngles and saveAnglesToTags, and
     * the starting value of collapse. applyCircleRadius changes the icons but not this field.
     */
    public int circleRadius;

    /**
     * expand ignores calls while this is true; it changes only through setRotating.
     */
    public boolean rotating = false;

    public Callback callback;

    public CallPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CallPanelView);
        // When the attribute is unset the panel starts as NORMAL.
        callType = ta.getInt(R.styleable.CallPanelView_callType, CallType.NORMAL);
        // The TypedArray must be recycled once the value has been read.
        ta.recycle();

        // Applies the initial callType; the image fields must already be bound here, or this
        // dereferences null.
        updateSelected();

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_call_panel;
    }

    @Override
    public void bindViews() {
        panelImage = findViewById(R.id.iv_panel);
        icon1 = findViewById(R.id.iv_icon_1);
        icon2 = findViewById(R.id.iv_icon_2);
        icon3 = findViewById(R.id.iv_icon_3);
        icon4 = findViewById(R.id.iv_icon_4);
        icon5 = findViewById(R.id.iv_icon_5);
        icon6 = findViewById(R.id.iv_icon_6);

        // Only debug builds register the whole panel as its own click target, which routes into
        // onClick.
        if (AppGlobals.isDebug()) {
            setOnClickListener(this);
        }

        // The listener gets this view and fires on every global layout pass of the tree, once
        // sizes are known, unless it removes itself.
        getViewTreeObserver().addOnGlobalLayoutListener(new CallPanelLayoutListener(this));
    }

    @Override
    public void onViewReady() {
    }

    /**
     * Precondition: each icon's tag holds a Float. A null tag fails on unboxing and any other type
     * fails the cast. Each icon gets its saved base angle and the current circleRadius.
     */
    public final void restoreAngles() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) icon1.getLayoutParams();
        //noinspection ConstantConditions
        params.circleAngle = (float) icon1.getTag();
        params.circleRadius = circleRadius;
        icon1.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon2.getLayoutParams();
        //noinspection ConstantConditions
        params.circleAngle = (float) icon2.getTag();
        params.circleRadius = circleRadius;
        icon2.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon3.getLayoutParams();
        //noinspection ConstantConditions
        params.circleAngle = (float) icon3.getTag();
        params.circleRadius = circleRadius;
        icon3.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon4.getLayoutParams();
        //noinspection ConstantConditions
        params.circleAngle = (float) icon4.getTag();
        params.circleRadius = circleRadius;
        icon4.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon5.getLayoutParams();
        //noinspection ConstantConditions
        params.circleAngle = (float) icon5.getTag();
        params.circleRadius = circleRadius;
        icon5.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon6.getLayoutParams();
        //noinspection ConstantConditions
        params.circleAngle = (float) icon6.getTag();
        params.circleRadius = circleRadius;
        icon6.setLayoutParams(params);
    }

    /**
     * Restoring first makes each spin start from the saved base angles, not from wherever the last
     * spin left the icons.
     */
    public void expand() {
        if (isRotating()) {
            return;
        }
        restoreAngles();
        startSpin();
    }

    /**
     * 开始旋转
     */
    public final void startSpin() {
        // The animator runs linearly from 0 to 720 degrees over 4000 ms, so two full turns at 180
        // degrees per second; after 1000 ms the update listener sees 180.
        ValueAnimator spinAnimator = ValueAnimator.ofFloat(0, 720f);
        spinAnimator.setDuration(4000);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.addUpdateListener(new CallPanelSpinUpdateListener(this));
        spinAnimator.addListener(new CallPanelSpinListener(this));
        spinAnimator.start();
    }

    /**
     * 开始消失动画
     */
    public final void collapse() {
        // The radius goes from circleRadius down to 0 over 1500 ms with ValueAnimator's default
        // accelerate-decelerate interpolator. With a radius of 300, the value is 150 at 750 ms.
        ValueAnimator collapseAnimator = ValueAnimator.ofInt(circleRadius, 0);
        collapseAnimator.setDuration(1500);
        collapseAnimator.addUpdateListener(new CallPanelCollapseUpdateListener(this));
        collapseAnimator.addListener(new CallPanelCollapseListener(this));
        collapseAnimator.start();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    public void setCallType(@CallType int type) {
        callType = type;
        updateSelected();
    }

    /**
     * Every image gets the same flag: true only for SUPER, and false for NORMAL or any other
     * value.
     */
    public final void updateSelected() {
        panelImage.setSelected(callType == CallType.SUPER);
        icon1.setSelected(callType == CallType.SUPER);
        icon2.setSelected(callType == CallType.SUPER);
        icon3.setSelected(callType == CallType.SUPER);
        icon4.setSelected(callType == CallType.SUPER);
        icon5.setSelected(callType == CallType.SUPER);
        icon6.setSelected(callType == CallType.SUPER);
    }


    /**
     * Records each icon's current angle as its base angle (boxed to Float) and applies
     * circleRadius. This must run before rotateIcons or restoreAngles, which read those tags.
     */
    public final void saveAnglesToTags() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) icon1.getLayoutParams();
        params.circleRadius = circleRadius;
        icon1.setTag(params.circleAngle);
        icon1.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon2.getLayoutParams();
        params.circleRadius = circleRadius;
        icon2.setTag(params.circleAngle);
        icon2.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon3.getLayoutParams();
        params.circleRadius = circleRadius;
        icon3.setTag(params.circleAngle);
        icon3.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon4.getLayoutParams();
        params.circleRadius = circleRadius;
        icon4.setTag(params.circleAngle);
        icon4.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon5.getLayoutParams();
        params.circleRadius = circleRadius;
        icon5.setTag(params.circleAngle);
        icon5.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon6.getLayoutParams();
        params.circleRadius = circleRadius;
        icon6.setTag(params.circleAngle);
        icon6.setLayoutParams(params);
    }

    /**
     * The offset is added to the stored base angle, not to the current angle, so offsets do not
     * build up between frames. With a base of 300 and an offset of 100, the angle is 400 % 360 =
     * 40. Java's % keeps the sign, so a negative sum stays negative.
     */
    public final void rotateIcons(float offset) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) icon1.getLayoutParams();
        //noinspection ConstantConditions
        params.circleAngle = (float) icon1.getTag() + offset;
        params.circleAngle = params.circleAngle % 360;
        icon1.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon2.getLayoutParams();
        //noinspection ConstantConditions
        params.circleAngle = (float) icon2.getTag() + offset;
        params.circleAngle = params.circleAngle % 360;
        icon2.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon3.getLayoutParams();
        //noinspection ConstantConditions
        params.circleAngle = (float) icon3.getTag() + offset;
        params.circleAngle = params.circleAngle % 360;
        icon3.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon4.getLayoutParams();
        //noinspection ConstantConditions
        params.circleAngle = (float) icon4.getTag() + offset;
        params.circleAngle = params.circleAngle % 360;
        icon4.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon5.getLayoutParams();
        //noinspection ConstantConditions
        params.circleAngle = (float) icon5.getTag() + offset;
        params.circleAngle = params.circleAngle % 360;
        icon5.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon6.getLayoutParams();
        //noinspection ConstantConditions
        params.circleAngle = (float) icon6.getTag() + offset;
        params.circleAngle = params.circleAngle % 360;
        icon6.setLayoutParams(params);
    }

    /**
     * Sets only the icons' layout radius. The field is left alone, so a later restoreAngles brings
     * back the full circleRadius.
     */
    public final void applyCircleRadius(int radius) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) icon1.getLayoutParams();
        params.circleRadius = radius;
        icon1.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon2.getLayoutParams();
        params.circleRadius = radius;
        icon2.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon3.getLayoutParams();
        params.circleRadius = radius;
        icon3.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon4.getLayoutParams();
        params.circleRadius = radius;
        icon4.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon5.getLayoutParams();
        params.circleRadius = radius;
        icon5.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) icon6.getLayoutParams();
        params.circleRadius = radius;
        icon6.setLayoutParams(params);
    }

    // 以下静态方法供动画与布局监听器访问控件内部状态
    public static ImageView getPanelImage(CallPanelView view) {
        return view.panelImage;
    }

    /**
     * Returns the value just assigned, not the previous one.
     */
    public static int setCircleRadius(CallPanelView view, int circleRadius) {
        view.circleRadius = circleRadius;
        return circleRadius;
    }

    /**
     * Returns the value just assigned, not the previous one.
     */
    public static boolean setRotating(CallPanelView view, boolean rotating) {
        view.rotating = rotating;
        return rotating;
    }

    public static Callback getCallback(CallPanelView view) {
        return view.callback;
    }

    public static void storeAngles(CallPanelView view) {
        view.saveAnglesToTags();
    }

    public static void resetAngles(CallPanelView view) {
        view.restoreAngles();
    }

    public static void startCollapse(CallPanelView view) {
        view.collapse();
    }

    public static void setIconRadius(CallPanelView view, int radius) {
        view.applyCircleRadius(radius);
    }

    public static void rotateBy(CallPanelView view, float offset) {
        view.rotateIcons(offset);
    }

    public boolean isRotating() {
        return rotating;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onFinished();
    }
}
