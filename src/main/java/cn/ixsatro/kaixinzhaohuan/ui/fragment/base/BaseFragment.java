/*
 * Base fragment that fixes the setup order. onCreateView inflates getLayoutId() without attaching
 * it to the container, stores the host activity and calls initViews. Later, onActivityCreated
 * stores the activity again, enlarges the page size on large screens and calls loadData. Views are
 * therefore always looked up before data loading starts.
 */
package cn.ixsatro.kaixinzhaohuan.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.Logger;
import app.core2.util.ScreenUtils;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * The default is 10 items per page, raised to 30 in onActivityCreated when the screen counts
     * as large. Subclasses that page data compare reply sizes against it.
     */
    public int pageSize = 10;

    public Activity activity;// 所属的Activity

    public View rootView;

    public final String logTag = getClass().getSimpleName();

    /**
     * Captured once at construction from the default toString. It is used with the class name in
     * the trace log.
     */
    public String mTag = toString();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.log(logTag, "onActivityCreated()");
        Logger.trace(getClass().getName() + "," + mTag);
        super.onActivityCreated(savedInstanceState);
        // Reassigned here even though onCreateView already set it, so loadData sees the current
        // host.
        activity = getActivity();
        if (ScreenUtils.isLargeScreen(activity)) {
            pageSize = 30;
        }
        loadData();
    }

    @Override
    public void onClick(View v) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        activity = getActivity();
        initViews();
        return rootView;
    }

    public abstract void initViews();

    public abstract int getLayoutId();

    /**
     * 请求接口数据或实始化本地数据
     */
    public abstract void loadData();

    @Override
    public void onDestroy() {
        Logger.log(logTag, "onDestroy()");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Logger.log(logTag, "onPause()");
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.log(logTag, "onResume()");
        super.onResume();
    }

    public <T extends View> T findView(int id) {
        if (rootView == null) {
            // Returns null instead of failing when it is called before the layout is inflated.
            return null;
        }
        return rootView.findViewById(id);
    }
}
