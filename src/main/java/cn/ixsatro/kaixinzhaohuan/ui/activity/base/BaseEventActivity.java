/*
 * Ties EventBus registration to the activity's life: it registers after the base onCreate has run
 * initView and initData, and unregisters before the base onDestroy tears down.
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.ixsatro.kaixinzhaohuan.data.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseEventActivity extends BaseActivity {
    public void registerEventBus(boolean isLaunch) {
        if (isLaunch) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus(true);
    }

    @Override
    public void onDestroy() {
        registerEventBus(false);
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(BaseEvent event) {

    }
}
