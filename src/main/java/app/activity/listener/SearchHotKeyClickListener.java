/*
 * On a hot search key tap, this fills the search box with the key's name and puts the cursor after
 * it. It then hides the hot key panel and runs a search by the key's hotSearchId, passing null as
 * the first argument.
 */
package app.activity.listener;

import android.text.TextUtils;
import android.view.View;

import cn.ixsatro.kaixinzhaohuan.activity.SearchActivity;
import cn.ixsatro.kaixinzhaohuan.adapter.SearchHotKeyAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsHotSearchListVo;

public class SearchHotKeyClickListener implements SearchHotKeyAdapter.OnHotKeyClickListener {

    public final SearchActivity activity;

    public SearchHotKeyClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHotKeyClick(GoodsHotSearchListVo data, int position) {
        String hotKey = data.name;
        // An empty name leaves the current input untouched, but the panel is still hidden and the
        // search still runs.
        if (!TextUtils.isEmpty(hotKey)) {
            SearchActivity.getSearchInput(activity).setText(hotKey);
            SearchActivity.getSearchInput(activity).setSelection(hotKey.length());
        }
        SearchActivity.getHotKeyView(activity).setVisibility(View.GONE);
        SearchActivity.doSearch(activity, null, data.hotSearchId);
    }

}
