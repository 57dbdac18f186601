/*
 * A bottom tab bar whose tab views already exist in the tab_bottom layout; setTabs picks which
 * ones to show by id and gives each icon its image. Tab indexes follow the order of tabIds, and
 * tabIds, tabIcons and lastClickTimes are parallel arrays filled by initTabs. A tap marks that
 * tab's icon selected and the others unselected when showCheckedState is on. It reports
 * onTabSelected to a set delegate, and also reports onTabReselected for a second tap on the same
 * tab within 500 ms.
 */
package cn.ixsatro.kaixinzhaohuan.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ixsatro.kaixinzhaohuan.R;

@SuppressLint("NewApi")
public class NavigationbarBottom extends LinearLayout implements View.OnClickListener {

    public int[] tabIds;
    public ImageView[] tabIcons;
    /**
     * Time of the last recorded tap for each tab, 0 until that tab is tapped.
     */
    public long[] lastClickTimes;
    // 显示状态
    public boolean showCheckedState = true;

    public OnTabSelectListener delegate;
    public View rootView;
    public Context context;

    public NavigationbarBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NavigationbarBottom(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Needs setTabs first. An index outside 0..tabIds.length-1 matches no tab, so every tab ends
     * up unselected.
     */
    public void selectTab(int index) {
        int i = 0;
        for (int id : tabIds) {
            if (i == index) {
                tabIcons[index].setSelected(true);
            } else {
                tabIcons[i].setSelected(false);
            }
            i++;
        }
    }

    public void setDelegate(OnTabSelectListener delegate) {
        this.delegate = delegate;
    }

    /**
     * initTabs must run before setImgSelectorRes, which writes into the tabIcons array that
     * initTabs creates.
     */
    public void setTabs(int[] tabIds, int[] tabResIds) {
        this.tabIds = tabIds;
        initTabs();
        setImgSelectorRes(tabResIds);
    }

    public void setShowCheckedState(boolean showCheckedState) {
        this.showCheckedState = showCheckedState;
    }

    /**
     * Reads tabResIds in tab order, so it must be at least as long as tabIds.
     */
    private void setImgSelectorRes(int[] tabResIds) {
        int j = 0;
        for (int i = 0; i < this.tabIds.length; i++) {
            tabIcons[j].setImageResource(tabResIds[j]);
            j++;
        }
    }

    public final void initTabs() {
        int i = 0;
        lastClickTimes = new long[tabIds.length];
        tabIcons = new ImageView[tabIds.length];

        for (int id : tabIds) {
            lastClickTimes[i] = 0;
            // Each id must name a view in tab_bottom that contains an img_bottom image. The view
            // is made visible, and tabs that are not listed keep the layout's own visibility.
            View tabView = rootView.findViewById(id);
            tabView.setVisibility(View.VISIBLE);
            ImageView imgBottom = tabView.findViewById(R.id.img_bottom);
            tabIcons[i] = imgBottom;
            tabView.setOnClickListener(this);
            i++;
        }
    }


    public final void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.tab_bottom, this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        int i = 0;
        for (int tabId : tabIds) {
            if (tabId == id) {
                if (showCheckedState) {
                    // 选中效果
                    tabIcons[i].setSelected(true);
                }
                // Tap times are tracked only while a delegate is set.
                if (delegate != null) {
                    delegate.onTabSelected(i);

                    long currentTimeMillis = System.currentTimeMillis();
                    long clickTime = lastClickTimes[i];
                    // Only a tap more than 500 ms after the recorded one is stored; a closer tap
                    // counts as a reselect and leaves the stored time alone. Taps at 1000, 1300
                    // and 1600 ms give a select, then a reselect, then a fresh stored time, since
                    // 600 > 500 measured against 1000.
                    if ((currentTimeMillis - clickTime) > 500) {
                        lastClickTimes[i] = System.currentTimeMillis();
                    } else {
                        delegate.onTabReselected(i);
                    }
                }
            } else {
                if (showCheckedState) {
                    tabIcons[i].setSelected(false);
                }
            }

            i++;
        }
    }

    public interface OnTabSelectListener {
        /**
         * 选中第几个Tab
         *
         * @param index 从左往右0开始
         */
        void onTabSelected(int index);

        void onTabReselected(int index);
    }
}
