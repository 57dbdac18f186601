/*
 * Minimal screen showing the activity_test layout with an EmptyNavDelegate on its title bar; it
 * loads no data.
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity;

import android.view.View;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

import app.ui.callbacks.EmptyNavDelegate;

public class EmptyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    public TitleNavigationbar titleBar;

    @Override
    public void initView() {
        this.titleBar = findViewById(R.id.titlebar);
        this.titleBar.setDelegate(new EmptyNavDelegate(this));
    }

    /**
     * Every click is passed to BaseActivity first; the switch has only a default branch, so no
     * view id gets extra handling.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default: {
                break;
            }
        }
    }

    @Override
    public void initData() {
    }
}
