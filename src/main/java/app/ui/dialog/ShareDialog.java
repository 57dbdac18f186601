/*
 * Bottom sheet with two share options and a cancel entry. It spans the full width at the bottom of
 * the screen on a transparent background. Tapping a share option calls the matching ShareListener
 * method, if one is set, and then dismisses. Cancel only dismisses.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.ui.dialog2.BaseDialog;

import com.zhang.library.common.R;

public class ShareDialog extends BaseDialog {

    /**
     * May be null, in which case the share options just dismiss; it is set through setCallback.
     */
    public ShareListener listener;

    public interface ShareListener {
        void onFriendShare();
        void onCircleShare();
    }

    public ShareDialog(@NonNull Activity context) {
        // Unlike the other dialogs here, no style resource is passed to the base constructor.
        super(context);
    }

    @Override
    public int getLayoutId() {
        return cn.ixsatro.kaixinzhaohuan.R.layout.dialog_share;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupWindow(Window window) {
        window.setBackgroundDrawableResource(R.color.transparent);

        // Height wraps the content, so only the sheet's own views take space at the bottom of the
        // screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void initData() {
        // Registers this dialog as the click handler; onClick tells the three views apart by id.
        findViewById(cn.ixsatro.kaixinzhaohuan.R.id.view_wechat_friend).setOnClickListener(this);
        findViewById(cn.ixsatro.kaixinzhaohuan.R.id.view_wechat_circle).setOnClickListener(this);
        findViewById(cn.ixsatro.kaixinzhaohuan.R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * INVISIBLE keeps the description's space in the layout. Call it only once the layout exists,
     * since it looks the view up by id.
     */
    public void hideDescription() {
        findViewById(cn.ixsatro.kaixinzhaohuan.R.id.tv_desc).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case cn.ixsatro.kaixinzhaohuan.R.id.view_wechat_friend:
                if (listener != null) {
                    listener.onFriendShare();
                }
                // The listener runs before dismiss, in the same order for both share options.
                dismiss();
                break;
            case cn.ixsatro.kaixinzhaohuan.R.id.view_wechat_circle:
                if (listener != null) {
                    listener.onCircleShare();
                }
                dismiss();
                break;
            case cn.ixsatro.kaixinzhaohuan.R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setCallback(ShareListener listener){
        this.listener = listener;
    }
}
