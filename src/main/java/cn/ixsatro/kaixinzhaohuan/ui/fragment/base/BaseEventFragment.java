/*
 * Ties a fragment's EventBus subscription to its lifecycle: it registers in onCreate and
 * unregisters in onDestroy, so events arrive even while the view is torn down. Subclasses override
 * onMessageEvent to react.
 */
package cn.ixsatro.kaixinzhaohuan.ui.fragment.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.ixsatro.kaixinzhaohuan.data.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseEventFragment extends BaseFragment {

    public void toggleEventBus(boolean open) {
        if (open) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleEventBus(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        toggleEventBus(false);
    }

    /**
     * Sticky delivery means a sticky BaseEvent posted earlier reaches the fragment when it
     * registers. MAIN delivery lets overrides touch views. The base version does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }

}
