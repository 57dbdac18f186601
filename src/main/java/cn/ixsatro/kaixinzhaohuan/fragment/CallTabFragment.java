/*
 * Hosts the normal and super draw pages in a ViewPager, with a TabLayout and two custom text tabs
 * above them. initViews finds the views first, and loadData then builds the pager. Each text tab
 * click restyles both tabs and moves the pager to the matching index. Sticky events on the main
 * thread either reload the user info or switch to the super page by clicking its tab.
 */
package cn.ixsatro.kaixinzhaohuan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.event.BaseEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.Switch2SuperCallTabEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.UserDataEvent;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.base.BaseEventFragment;
import cn.zhengzx.quicklibrary.ui.adapter.TabFragmentAdapter;

import com.google.android.material.tabs.TabLayout;

import app.api.request.ApiRequests;
import app.main.core.listener.TabPageChangeListener;
import app.core.AppGlobals;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页tab[抽卡]
 */
public class CallTabFragment extends BaseEventFragment {

    // UI
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView normalTab, superTab;


    @Override
    public void initViews() {

        tabLayout = findView(R.id.tab_layout);
        viewPager = findView(R.id.vPager);

        // 普通卡 超级卡
        normalTab = findView(R.id.tv_tab_normal);
        superTab = findView(R.id.tv_tab_super);
        // 点击切换
        normalTab.setOnClickListener(this);
        // Both tabs go through onClick, so the performClick calls below and in onMessageEvent get
        // the same styling and paging as a user tap.
        superTab.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call;
    }

    @Override
    public void loadData() {
        initViewPager();
    }

    /**
     * This needs initViews to have run, since it uses viewPager, tabLayout and normalTab. It ends
     * by clicking the normal tab, so index 0 starts selected and styled.
     */
    public final void initViewPager() {

        // 1.数据初始化
        // 滑动监听
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        // 页面
        String[] classNames = new String[]{
                NormalCallFragment.class.getName(),
                SuperCallFragment.class.getName()
        };
        // 标题
        String[] titles = new String[]{
                AppGlobals.getStringById(R.string.call_normal),
                AppGlobals.getStringById(R.string.call_super),
        };
        // 页面参数
        String[] extras = new String[]{"", ""};
        // 缓存页面
        Fragment[] fragments = new Fragment[classNames.length];
        // 设置缓存页面数
        viewPager.setOffscreenPageLimit(classNames.length);

        // 2.设置给ViewPager
        TabFragmentAdapter fragmentAdapter =
                new TabFragmentAdapter(getChildFragmentManager(), fragments, titles, classNames, extras);
        // The adapter gets class names, titles and extras that share indices: 0 is the normal page
        // and 1 is the super page. This order must match the indices used in onClick. The
        // offscreen limit equals the page count (2), so both pages stay alive once created.
        viewPager.setAdapter(fragmentAdapter);
        // 和tableLayout进行关联
        tabLayout.setupWithViewPager(viewPager);

        // 默认选中
        normalTab.performClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // Each case styles the tabs before the pager scrolls smoothly to the same index.
            case R.id.tv_tab_normal:
                setSelectedTab(0);
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.tv_tab_super:
                setSelectedTab(1);
                viewPager.setCurrentItem(1, true);
                break;
        }
    }

    /**
     * Type 0 selects normal and 1 selects super. The selected tab gets text size 18 and the other
     * gets 16. Any other value, such as 2, leaves both tabs unselected at 16.
     */
    public final void setSelectedTab(int type){
        normalTab.setSelected(type == 0);
        superTab.setSelected(type == 1);
        if(normalTab.isSelected()){
            normalTab.setTextSize(18);
        }else{
            normalTab.setTextSize(16);
        }
        if(superTab.isSelected()){
            superTab.setTextSize(18);
        }else{
            superTab.setTextSize(16);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // Because the subscription is sticky, an event posted before this fragment registered is
        // still handled once it registers.
        if(event instanceof UserDataEvent){
            // 获取配置数据
            ApiRequests.loadUserInfo(getContext());
        }else if(event instanceof Switch2SuperCallTabEvent){
            // Clicking rather than setting the page directly runs onClick, which styles the tabs
            // and moves to index 1.
            superTab.performClick();
        }
    }
}
