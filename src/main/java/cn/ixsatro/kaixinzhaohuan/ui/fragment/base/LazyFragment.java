/*
 * Delays a fragment's real setup until it has a view and its user-visible hint is true. At that
 * point it calls onLazyInit and then onLazyLoad, once per view. Later visible hints call
 * onVisibleAgain. Destroying the view resets the flags, so a recreated view loads again. The base
 * class's loadData still runs from onActivityCreated on top of these hooks.
 */
package cn.ixsatro.kaixinzhaohuan.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class LazyFragment extends BaseEventFragment {
    public boolean viewCreated = false;

    public boolean loaded = false;

    public void onVisibleAgain() {

    }

    public boolean initialized = false;

    public abstract void onLazyInit();

    public abstract void onLazyLoad();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base call inflates rootView and runs initViews before the view is marked as created.
        super.onCreateView(inflater, container, savedInstanceState);
        viewCreated = true;
        // This covers the case where the visible hint was set before the view existed: that
        // earlier call returned early, and this call does the load.
        updateLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Clearing loaded means the next onCreateView loads again. The initialized flag is not
        // reset here.
        loaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateLazyLoad();
    }

    /**
     * For example, if the view exists, the hint is true and nothing is loaded yet, it runs init,
     * sets initialized, runs load and sets loaded. A second visible hint then calls only
     * onVisibleAgain. A false hint does nothing.
     */
    public final void updateLazyLoad() {
        if (!viewCreated) {
            return;
        }

        if (getUserVisibleHint() && !loaded) {
            onLazyInit();
            initialized = true;
            onLazyLoad();
            loaded = true;
        } else if (loaded && getUserVisibleHint()) {
            onVisibleAgain();
        }
    }

    @Override
    public <T extends View> T findView(int id) {
        return getRootView().findViewById(id);
    }

    public View getRootView() {
        return rootView;
    }

}
