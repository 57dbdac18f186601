/*
 * Runs a loading overlay in which five images each play their own looping animation. Each
 * animation is created on first use and reused afterwards. startAnimations needs initData to have
 * found the image views. requestDismiss only sets a flag; the slow spinner's listener cancels that
 * animation at its next repeat and then dismisses the dialog. onDismiss clears and cancels all
 * five animations before the base dismiss handling runs.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.ixsatro.kaixinzhaohuan.R;

import app.ui.dialog2.BaseDialog;

/**
 * Full-screen, non-cancelable loading overlay with five animated images; closing is normally
 * requested through requestDismiss.
 */
public class LoadingDialog extends BaseDialog {

	/**
	 * Assigned in initData; startAnimations and onDismiss dereference these views, so both depend
	 * on initData having run.
	 */
	public ImageView image1;
	public ImageView image2;
	public ImageView image4;
	public ImageView image5;
	public ImageView image6;

	/**
	 * Each animation is built lazily by its getter and cached here, so repeated starts and the
	 * cleanup in onDismiss act on the same instance.
	 */
	public Animation reverseRotateAnimation;
	public Animation rotateAnimation;
	public Animation slowRotateAnimation;
	public Animation scaleAnimation;
	public Animation alphaAnimation;

	/**
	 * Free-form value held for callers; nothing in this class reads it.
	 */
	public Object tag;

	/**
	 * Read by SpinnerAnimationListener through isDismissRequested; nothing here sets it back to
	 * false.
	 */
	public boolean dismissRequested = false; // 是否请求关闭（下次重复时停止动画）

	public LoadingDialog(@NonNull Activity activity) {
		super(activity);
		// Non-cancelable, so back presses and outside taps cannot close the dialog; only code can.
		setCancelable(false);
	}

	/**
	 * A static accessor that the spinner's listener uses to read the flag.
	 */
	public static boolean isDismissRequested(LoadingDialog dialog) {
		return dialog.dismissRequested;
	}

	@Override
	public void initViews() {
	}

	@Override
	public void initData() {
		image1 = (ImageView) findViewById(R.id.iv_image_1);
		image2 = (ImageView) findViewById(R.id.iv_image_2);
		image4 = (ImageView) findViewById(R.id.iv_image_4);
		image5 = (ImageView) findViewById(R.id.iv_image_5);
		image6 = (ImageView) findViewById(R.id.iv_image_6);
	}

	@Override
	public void setupWindow(Window window) {
		window.setBackgroundDrawableResource(cn.ixsatro.quicklibrary.R.color.translucent_60_black);

		WindowManager.LayoutParams windowParams = window.getAttributes();
		windowParams.gravity = Gravity.CENTER;
		// Matching the parent on both axes makes the translucent background cover the whole
		// screen.
		windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(windowParams);
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_composite;
	}

	public final Animation getReverseRotateAnimation() {
		if (reverseRotateAnimation == null) {
			// Turns from 0 to -360 degrees about the view's center, counterclockwise, making one
			// turn every 9 seconds at constant speed without end.
			reverseRotateAnimation = new RotateAnimation(0, -360,
						     RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				      RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			reverseRotateAnimation.setDuration(9000);
			reverseRotateAnimation.setRepeatCount(Animation.INFINITE);
			reverseRotateAnimation.setInterpolator(new
				   LinearInterpolator());
		}
		return reverseRotateAnimation;
	}

	public Animation getRotateAnimation() {
		if (rotateAnimation == null) {
			// Mirrors the reverse rotation but turns clockwise, one turn every 9000 ms about the
			// center.
			rotateAnimation = new RotateAnimation(0, 360,
						     RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				      RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotateAnimation.setDuration(9000);
			rotateAnimation.setRepeatCount(Animation.INFINITE);
			rotateAnimation.setInterpolator(new LinearInterpolator());
		}
		return rotateAnimation;
	}

	public Animation getSlowRotateAnimation() {
		if (slowRotateAnimation == null) {
			slowRotateAnimation = new RotateAnimation(0, 360,
						     RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				      RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			// One turn every 3.6 seconds. This is the only animation with a listener, so a
			// requested dismiss is acted on only at one of its repeats, within about 3.6 seconds.
			slowRotateAnimation.setDuration(3600);
			slowRotateAnimation.setInterpolator(new LinearInterpolator());
			slowRotateAnimation.setRepeatCount(Animation.INFINITE);
			// Because the animation is cached, the listener is attached once and stays bound to
			// this dialog.
			slowRotateAnimation.setAnimationListener(new
				   SpinnerAnimationListener(this));
		}
		return slowRotateAnimation;
	}

	public Animation getScaleAnimation() {
		if (scaleAnimation == null) {
			// Grows from zero to full size about the center every 900 ms, restarting from zero
			// each time rather than reversing.
			scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
			 Animation.RELATIVE_TO_SELF, 0.5f,
	   Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setDuration(900);
			scaleAnimation.setRepeatCount(Animation.INFINITE);
			scaleAnimation.setRepeatMode(Animation.RESTART);
			scaleAnimation.setInterpolator(new LinearInterpolator());
		}
		return scaleAnimation;
	}

	public Animation getAlphaAnimation() {
		if (alphaAnimation == null) {
			// Fades from opaque to transparent over 900 ms, matching the scale animation's period,
			// and snaps back to opaque on each restart.
			alphaAnimation = new AlphaAnimation(1, 0);
			alphaAnimation.setDuration(900);
			alphaAnimation.setRepeatCount(Animation.INFINITE);
			alphaAnimation.setRepeatMode(Animation.RESTART);
			alphaAnimation.setInterpolator(new LinearInterpolator());
		}
		return alphaAnimation;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	/**
	 * Only sets the flag. The dialog stays up until the slow spinner next repeats, so
	 * startAnimations must have run for this call to close anything.
	 */
	public void requestDismiss() {
		this.dismissRequested = true;
	}

	public void startAnimations() {
		// Uses the cached instances, so calling this again restarts the same animation objects.
		image1.startAnimation(getReverseRotateAnimation());
		image2.startAnimation(getRotateAnimation());
		image4.startAnimation(getSlowRotateAnimation());
		image5.startAnimation(getScaleAnimation());
		image6.startAnimation(getAlphaAnimation());
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Each view's animation is cleared and its cached instance cancelled, so no loop keeps
		// running once the dialog is gone.
		image1.clearAnimation();
		getReverseRotateAnimation().cancel();
		image2.clearAnimation();
		getRotateAnimation().cancel();
		image4.clearAnimation();
		getSlowRotateAnimation().cancel();
		image5.clearAnimation();
		getScaleAnimation().cancel();
		image6.clearAnimation();
		getAlphaAnimation().cancel();
		super.onDismiss(dialog);
	}
}
