/*
 * Implements ViewPager.OnPageChangeListener for MallTabFragment with all three methods left empty,
 * so page selection, scrolling and scroll-state changes trigger nothing from this listener.
 */
package app.ui.fragment;

import androidx.viewpager.widget.ViewPager;

import cn.ixsatro.kaixinzhaohuan.ui.fragment.MallTabFragment;

public class MallPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MallTabFragment fragment;

    public MallPageChangeListener(MallTabFragment fragment) {
        this.fragment = fragment;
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
