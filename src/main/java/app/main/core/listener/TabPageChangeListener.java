/*
 * Forwards page selection from the ViewPager to CallTabFragment; scroll progress and scroll state
 * are ignored.
 */
package app.main.core.listener;

import androidx.viewpager.widget.ViewPager;

import cn.ixsatro.kaixinzhaohuan.fragment.CallTabFragment;

/**
 * 抽卡页滑动切换时同步顶部普通/超级标签的选中状态
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CallTabFragment fragment;

    public TabPageChangeListener(CallTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is passed as the tab index, so pages and tabs must share one order.
        fragment.setSelectedTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
