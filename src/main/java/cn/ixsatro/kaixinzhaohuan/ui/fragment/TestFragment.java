/*
 * Shows a screen of four buttons, each opening a demo screen: a list activity, a tabs activity, a
 * web view at a fixed address, and a test activity. initViews routes all four buttons to onClick,
 * which picks the target by view id.
 */
package cn.ixsatro.kaixinzhaohuan.ui.fragment;

import android.view.View;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.ui.activity.AppTabActivity;
import cn.ixsatro.kaixinzhaohuan.ui.activity.DatasActivity;
import cn.ixsatro.kaixinzhaohuan.ui.activity.TestActivity;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.base.BaseFragment;
import cn.third.web.WebViewActivity;

public class TestFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public void initViews() {
        findView(R.id.btn_datas_activity).setOnClickListener(this);
        findView(R.id.btn_tabs_activity).setOnClickListener(this);
        findView(R.id.btn_web_activity).setOnClickListener(this);
        findView(R.id.btn_test_activity).setOnClickListener(this);
    }

    /**
     * Left empty because the screen needs no data.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View v) {
        // Unlike the other tab fragments here, this one records no site before the switch.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_datas_activity:
                DatasActivity.start(activity);
                break;
            case R.id.btn_tabs_activity:
                AppTabActivity.start(activity);
                break;
            case R.id.btn_web_activity:
                // The address is passed as a constant, so this button always opens the same page.
                WebViewActivity.start(activity, "http://m.baidu.com/");
                break;
            case R.id.btn_test_activity:
                TestActivity.start(activity);
                break;
            default:
                break;
        }
    }

}
