/*
 * All three ViewPager page-change callbacks are empty. Adding this listener therefore leaves
 * paging and the tabs as they are.
 */
package app.main.core.ui.fragment;

import androidx.viewpager.widget.ViewPager;

import cn.ixsatro.kaixinzhaohuan.ui.fragment.AppTabFragment;

/**
 * Page changes of AppTabFragment's pager; the TabLayout follows the pager by itself.
 */
public class AppTabPageListener implements ViewPager.OnPageChangeListener {
    public final AppTabFragment fragment;

    public AppTabPageListener(AppTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when a new page becomes the selected one; nothing is done here.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
