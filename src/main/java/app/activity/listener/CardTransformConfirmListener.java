/*
 * Acts on confirmation of a BaseDialog and leaves the other callbacks to DialogCallback. On
 * confirm it gathers the transform helper, the host activity, five views and both cards from
 * CardTransformActivity, then starts CardAnimator.bind with a CardTransformCallback that wraps
 * this listener.
 */
package app.activity.listener;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cn.ixsatro.kaixinzhaohuan.activity.CardTransformActivity;

import app.common.CardAnimator;
import app.ui.dialog2.BaseDialog;

public class CardTransformConfirmListener extends BaseDialog.DialogCallback {

    /**
     * The only state; every view and card is looked up through it when confirm fires.
     */
    public final CardTransformActivity activity;

    public CardTransformConfirmListener(CardTransformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The views are read at confirm time rather than in the constructor, so the animator gets
        // whatever the activity holds at that moment.
        CardAnimator animator = CardTransformActivity.getTransformHelper(activity);
        Activity host = CardTransformActivity.getHostActivity(activity);
        View shadowView = CardTransformActivity.getShadowView(activity);
        ImageView superImage = CardTransformActivity.getSuperCardImage(activity);
        ImageView normalImage = CardTransformActivity.getNormalCardImage(activity);
        ImageView tipBoard = CardTransformActivity.getBoardImage(activity);
        ImageView light = CardTransformActivity.getLightImage(activity);
        // Once the dialog is confirmed, hands the activity's views and both cards to the animator; its
        // callback refreshes the transform from onFailure.
        animator.bind(host, shadowView, superImage, normalImage, tipBoard, light,
                activity.superCard, activity.normalCard, new CardTransformCallback(this));
    }

}
