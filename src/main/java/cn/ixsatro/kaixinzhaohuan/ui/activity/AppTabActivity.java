/*
 * Pager screen with two fragment tabs joined to a TabLayout. setupTabs, run from initData, builds
 * the parallel class-name, title and extras arrays. It passes them to TabFragmentAdapter together
 * with an empty fragment array of the same length. It then opens the page that handleIntent
 * stored.
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.DatasFragment;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.TestFragment;
import cn.zhengzx.quicklibrary.ui.adapter.TabFragmentAdapter;

import com.google.android.material.tabs.TabLayout;

import app.ui.callbacks.TabPageListener;
import app.common.AppUtils;

/**
 * Two-tab pager screen. The class-name, title and extras arrays are parallel and must keep the
 * same length.
 */
public class AppTabActivity extends BaseActivity implements View.OnClickListener {

    public Fragment[] fragments;
    public String[] tabTitles;
    public String[] tabExtras;
    public String[] tabClassNames;

    public static void start(Context c) {
        Intent intent = new Intent(c, AppTabActivity.class);
        c.startActivity(intent);
    }

    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_tab;
    }

    @Override
    public void initView() {
        this.tabLayout = findViewById(R.id.tab_layout);
        this.viewPager = findViewById(R.id.vPager);
    }

    public final void setupTabs() {
        this.tabClassNames = new String[] {
                DatasFragment.class.getName(), TestFragment.class.getName()
        };
        this.tabTitles = new String[] {
                "关注", "粉丝",
        };
        this.tabExtras = new String[] {
                "", ""
        };

        // Sized from the class names so each tab has one slot; the array is passed to the adapter
        // empty.
        fragments = new Fragment[this.tabClassNames.length];

        // A limit equal to the tab count keeps both pages alive when switching, because ViewPager
        // keeps that many pages on each side of the current one.
        viewPager.setOffscreenPageLimit(tabClassNames.length);
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments,
                tabTitles, tabClassNames, tabExtras));

        tabLayout.setupWithViewPager(viewPager);
        // Styling is applied after setupWithViewPager, which creates the tabs from the adapter's
        // page titles.
        AppUtils.initTabLayout(activity, tabLayout);
        viewPager.addOnPageChangeListener(new TabPageListener(this));
        // initialPosition comes from the intent's position extra and defaults to 0, so
        // handleIntent must have run before initData.
        viewPager.setCurrentItem(initialPosition);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public int initialPosition;

    @Override
    public void handleIntent(Intent intent) {
        initialPosition = intent.getIntExtra("position", 0);
    }

    @Override
    public void initData() {
        setupTabs();
    }
}
