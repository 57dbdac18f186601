/*
 * Runnable that keeps one BaseDialog and calls the static BaseDialog.scheduleHookClicks with it
 * when run, so the hook happens later than dialog creation.
 */
package app.ui.dialog2;

/**
 * 对话框创建后触发点击事件 Hook 的任务。
 * <p>
 * 对话框的 View 树在该任务执行前可能尚未完全构建完毕，
 * 所以将其延迟（350ms）后执行。
 */
public class ClickHookScheduleTask implements Runnable {

    public final BaseDialog dialog;

    public ClickHookScheduleTask(BaseDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs on the main handler once the 350 ms delay posted in initDialog has passed.
     */
    @Override
    public void run() {
        BaseDialog.scheduleHookClicks(dialog);
    }
}
