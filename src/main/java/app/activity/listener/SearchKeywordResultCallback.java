/*
 * Shows the outcome of a keyword search. onFailure casts the reply to AppResponseDto and switches
 * between an empty-result panel and the goods list, and the keyword kept from construction fills
 * the empty message. onResponse does nothing, and a null reply changes nothing on screen.
 */
package app.activity.listener;

import android.view.View;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.activity.SearchActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.custom.http.ResponseBean;

import java.util.List;

import app.net.ResponseCallback;
import app.core.AppGlobals;

public class SearchKeywordResultCallback implements ResponseCallback {

    public final String keyword;
    public final SearchActivity activity;

    public SearchKeywordResultCallback(SearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(ResponseBean responseBean) {
    }

    @Override
    public void onFailure(Object respObject) {
        AppResponseDto dto = (AppResponseDto) respObject;
        if (dto != null) {
            // A null data field and an empty list are both treated as no results.
            if (dto.data == null || ((List) dto.data).isEmpty()) {
                // 显示空提示界面
                SearchActivity.getEmptyText(activity).setText(AppGlobals.getFormattedString(R.string.search_result_empty, keyword));
                SearchActivity.getContentList(activity).setVisibility(View.GONE);
                SearchActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
                // The empty panel is scrolled back to its top each time it is shown.
                SearchActivity.getEmptyView(activity).smoothScrollTo(0, 0);
            } else {
                // 隐藏空提示界面，显示搜索列表
                SearchActivity.getEmptyView(activity).setVisibility(View.GONE);
                // The list is given to the adapter before the view is made visible, so it appears
                // already filled.
                SearchActivity.getMallAdapterOf(activity).setData((List) dto.data);
                SearchActivity.getContentList(activity).setVisibility(View.VISIBLE);
            }
        }
    }

}
