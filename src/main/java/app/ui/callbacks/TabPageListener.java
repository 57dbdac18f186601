/*
 * Page-change listener holding one AppTabActivity; all three callbacks are empty, so registering
 * it changes nothing on page selection, scrolling or scroll-state changes.
 */
package app.ui.callbacks;

import androidx.viewpager.widget.ViewPager;

import cn.ixsatro.kaixinzhaohuan.ui.activity.AppTabActivity;

/**
 * Page changes of AppTabActivity's pager; the TabLayout follows the pager by itself.
 */
public class TabPageListener implements ViewPager.OnPageChangeListener {
    public final AppTabActivity activity;

    public TabPageListener(AppTabActivity activity) {
        this.activity = activity;
    }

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
