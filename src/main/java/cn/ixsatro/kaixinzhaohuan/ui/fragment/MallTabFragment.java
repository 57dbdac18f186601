/*
 * Shows a store page with a search entry and a pager whose tabs come from a category request
 * rather than a fixed list. loadData calls loadCategories, which sends the request with a
 * MallCategoryCallback holding this fragment. The static setupCategories lets that callback return
 * the list. setupCategories then builds one MallDatasFragment tab per category, attaches the
 * adapter and TabLayout, and adds a page listener. Tapping the search view records the site and
 * opens SearchActivity.
 */
package cn.ixsatro.kaixinzhaohuan.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.activity.SearchActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsCategoryListVo;
import cn.ixsatro.kaixinzhaohuan.fragment.MallDatasFragment;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.base.BaseFragment;
import cn.zhengzx.quicklibrary.ui.adapter.TabFragmentAdapter;

import com.google.android.material.tabs.TabLayout;

import app.ui.fragment.MallCategoryCallback;
import app.ui.fragment.MallPageChangeListener;
import app.common.SiteManager;
import app.api.request.ApiService;

import net.rentarex.RequestBuilder;

import java.util.List;

/**
 * 商城
 */
public class MallTabFragment extends BaseFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_tabs;
    }

    @Override
    public void initViews() {
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.vPager);

        // 点击事件
        findView(R.id.tv_search).setOnClickListener(this);
    }

    @Override
    public void loadData() {
        loadCategories();
    }

    /**
     * 请求类型列表数据
     */
    public final void loadCategories() {
        RequestBuilder builder = RequestBuilder.create();
        // Tagged with the host activity's string form, the same final tag that DatasFragment sets.
        builder.setRequestTag(activity.toString());
        builder.setCallback(new MallCategoryCallback(this));
        ApiService.getInstance().selectGoodsCategory(builder);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The site is recorded for every click, before the switch picks a target.
        SiteManager.getInstance().recordMallTabSite(activity);
        switch (v.getId()) {
            case R.id.tv_search:
                SearchActivity.start(activity);
                break;
            default:
                break;
        }
    }

    /**
     * 类别列表请求回调
     */
    public final void setupCategories(List<GoodsCategoryListVo> data) {
        // One tab per category, all backed by MallDatasFragment. Each categoryId goes into the
        // extras slot for its tab. For example, 3 categories give three arrays of length 3 and
        // an offscreen limit of 3. An empty list gives zero tabs, and ViewPager raises a limit
        // below 1 to 1.
        String[] classNames = new String[data.size()];
        String[] titles = new String[data.size()];
        String[] categoryIds = new String[data.size()];
        // Fills all three arrays in step, so tab i always pairs the i-th category's name with its
        // id.
        int index = 0;

        for (GoodsCategoryListVo vo: data){
            classNames[index] = MallDatasFragment.class.getName();
            titles[index] = vo.name;
            categoryIds[index] = vo.categoryId;
            index ++;
        }

        Fragment[] fragments = new Fragment[classNames.length];
        viewPager.setOffscreenPageLimit(classNames.length);
        // Once the fragment is no longer added, it returns before calling getChildFragmentManager,
        // which needs an attached fragment.
        if (!isAdded()) {
            return;
        }
        viewPager.setAdapter(new TabFragmentAdapter(getChildFragmentManager()
                , fragments
                , titles
                , classNames
                , categoryIds));

        // Runs after setAdapter so that the tabs are built from the category titles the adapter
        // was given.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new MallPageChangeListener(this));
    }

    // 供类别请求回调调用
    public static void setupCategories(MallTabFragment fragment, List<GoodsCategoryListVo> data) {
        // Forwards to the instance method, so a caller that holds only the fragment reference can
        // deliver the list.
        fragment.setupCategories(data);
    }
}
