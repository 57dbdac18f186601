/*
 * Shows a pager with two fixed tabs whose pages are given by fragment class names rather than
 * built here. loadData calls initTabs, which fills the parallel class, title and extras arrays. It
 * passes them with an empty fragments array to TabFragmentAdapter, links the TabLayout to the
 * pager and adds a page listener that receives this fragment. tabLayout and viewPager are set in
 * initViews, so that must run before initTabs.
 */
package cn.ixsatro.kaixinzhaohuan.ui.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.base.BaseFragment;
import cn.zhengzx.quicklibrary.ui.adapter.TabFragmentAdapter;

import com.google.android.material.tabs.TabLayout;

import app.main.core.ui.fragment.AppTabPageListener;
import app.common.AppUtils;

public class AppTabFragment extends BaseFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String[] classNames;
    public String[] extras;
    public Fragment[] fragments;
    public String[] titles;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_tabs;
    }

    @Override
    public void initViews() {
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.vPager);
    }

    @Override
    public void loadData() {
        initTabs();
    }


    /**
     * Builds the tabs from parallel arrays: classNames, titles and extras must have the same
     * length, because index i of each describes tab i.
     */
    public final void initTabs() {
        classNames = new String[]{TestFragment.class.getName(),
                DatasFragment.class.getName(),
        };

        titles = new String[]{"关注",
                "推荐",
        };
        // Both tabs get an empty extra string, so neither page receives a category-like value.
        extras = new String[]{
                "",
                "",
        };

        // Sized to match classNames and left holding nulls; it goes to the adapter together with
        // the names.
        fragments = new Fragment[classNames.length];
        // A limit equal to the tab count, here 2, keeps every page alive while it is off screen.
        viewPager.setOffscreenPageLimit(classNames.length);
        viewPager.setAdapter(new TabFragmentAdapter(getChildFragmentManager()
                , fragments
                , titles
                , classNames
                , extras));

        // Runs after setAdapter so that the tabs are built from that adapter.
        tabLayout.setupWithViewPager(viewPager);
        AppUtils.initTabLayout(activity, tabLayout);

        viewPager.addOnPageChangeListener(new AppTabPageListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
