/*
 * Collects the views under the dialog's DecorView through SettingsNavigator.collectViews and
 * passes each clickable view with no R.id.hook_id tag to ClickHooker.hookClick.
 * BaseDialog.hookClickableViews posts one instance per call.
 */
package app.ui.dialog2;

import android.view.View;

import cn.ixsatro.quicklibrary.R;

import app.core2.SettingsNavigator;

import app.core.tools.ClickHooker;

import java.util.List;

/**
 * 遍历 DecorView 下的 View，
 * 将所有可点击且尚未进行 Hook 的 View 通过 {@link ClickHooker#hookClick} 进行处理。
 */
public class ClickHookTask implements Runnable {

    public final BaseDialog dialog;

    public ClickHookTask(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        List<View> views = SettingsNavigator.collectViews(dialog.getWindow().getDecorView());
        // A null or empty list ends the task with nothing hooked.
        if (views == null || views.isEmpty()) {
            return;
        }
        for (View view : views) {
            if (!view.isClickable() || view.getTag(R.id.hook_id) != null) {
                continue;
            }
            ClickHooker.hookClick(view);
        }
    }
}
