/*
 * Serves as the base for the app's dialogs. Each constructor runs initDialog, which binds the host
 * Activity, inflates the subclass layout and lets the subclass set up the window, data and views.
 * It then posts a ClickHookScheduleTask 350 ms later and registers the dialog as its own show and
 * dismiss listener, forwarding both events to an optional DialogCallback. onCreate and onStop open
 * and close an analytics page named after the runtime class, while onStart and onStop add and
 * remove the dialog from AppEventManager's lifecycle listeners.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;

import app.core.AppGlobals;
import app.util.Logger;
import app.events.AppEventManager;

/**
 * 基类弹窗（BaseDialog），用于规范对话框的生命周期和基础设置。
 * 在显示/关闭对话框时通知回调，并对可点击的 View 进行点击事件 Hook
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener, AppEventManager.LifecycleListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    /**
     * Set only in initDialog to the host Activity; show() needs it to be an Activity so it can
     * check isFinishing.
     */
    public Context context;

    /**
     * getClass() runs on the runtime object, so this holds the concrete subclass's simple name,
     * not "BaseDialog".
     */
    public final String simpleName = getClass().getSimpleName();
    /**
     * May stay null; onShow and onDismiss check for null before forwarding.
     */
    public DialogCallback callback;

    /**
     * 初始化对话框，在构造函数中调用
     */
    public final void initDialog(Activity activity) {
        context = activity;
        setOwnerActivity(activity);
        // Both constructors call this from inside the superclass constructor, so subclass field
        // initializers have not run yet when getLayoutId, setupWindow, initData and initViews
        // execute; those methods must not rely on such fields.
        setContentView(getLayoutId());
        setupWindow(getWindow());

        // initData runs before initViews, so views can be bound to data prepared there.
        initData();
        initViews();

        // 延迟 350ms 后对可点击的 View 进行 Hook
        AppGlobals.getMainHandler().postDelayed(new ClickHookScheduleTask(this), 350);
        // A Dialog keeps one show listener and one dismiss listener, so a subclass that calls
        // setOnShowListener or setOnDismissListener replaces this dialog and callback stops
        // receiving onShown or onDismissed.
        setOnShowListener(this);
        setOnDismissListener(this);

    }

    public BaseDialog(@NonNull Activity hostActivity, int themeResId) {
        super(hostActivity, themeResId);
        initDialog(hostActivity);
    }

    public BaseDialog(@NonNull Activity hostActivity) {
        super(hostActivity);
        initDialog(hostActivity);
    }

    /**
     * 向 DecorView 投递一个任务，扫描其中的 View，
     * 所有可点击的 View 都替换为自定义点击事件处理逻辑。
     */
    public final void hookClickableViews() {
        // ClickHookTask is not run inline; it runs later on the UI thread through the DecorView's
        // message queue.
        getWindow().getDecorView().post(new ClickHookTask(this));
    }

    /**
     * 供 {@link ClickHookScheduleTask} 回调，触发点击事件批量拦截。
     */
    public static void scheduleHookClicks(BaseDialog dialog) {
        dialog.hookClickableViews();
    }

    /**
     * 配置弹窗对应的 Window 属性（如全屏、透明背景等）
     */
    public abstract void setupWindow(Window window);

    /**
     * 返回当前对话框的布局文件ID
     */
    public abstract int getLayoutId();

    /**
     * 数据初始化
     */
    public abstract void initData();

    /**
     * 视图初始化与事件绑定
     */
    public abstract void initViews();

    /**
     * 设置回调监听
     */
    public BaseDialog setCallback(DialogCallback callback) {
        // Returns this for chaining; set it before show() so the onShown event can reach it.
        this.callback = callback;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with onPageEnd in onStop under the same class-name key.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (callback != null) {
            callback.onShown(dialogInterface);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (callback != null) {
            callback.onDismissed(dialogInterface);
        }
    }

    @Override
    public void onClick(View v) {
        // 默认点击事件如需拦截，可在此实现
    }

    /**
     * 生命周期监听回调，仅输出日志
     */
    @Override
    public void onPause() {
        Logger.debug(this + " onPause");
    }

    @Override
    public void onResume() {
        Logger.debug(this + " onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug(this + " onStart");
        // The dialog is registered only from onStart until onStop removes it.
        AppEventManager.getInstance().addLifecycleListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug(this + " onStop");
        MobclickAgent.onPageEnd(getClass().getName());
        AppEventManager.getInstance().removeLifecycleListener(this);
    }

    @Override
    public void show() {
        // 判断 context 是否为 Activity，并且该 Activity 是否在运行中
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                // Activity 在运行则弹窗
                if (!activity.isFinishing()) {
                    super.show();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 弹窗回调类，用于通知弹窗显示和关闭事件
     */
    public static abstract class DialogCallback {


        /**
         * BaseDialog itself calls only onShown and onDismissed. onCancel and onConfirm are left for
         * subclasses to fire.
         */
        public void onCancel() {
        }

        public void onConfirm() {
        }

        public void onShown(DialogInterface dialogInterface) {

        }

        public void onDismissed(DialogInterface dialogInterface) {

        }
    }

}
