/*
 * Loads the hot search keys. onFailure passes the reply's list to the hot key adapter, then shows
 * the hot key icon and title only when that list has items. A null reply leaves everything as it
 * was.
 */
package app.activity.listener;

import android.view.View;

import cn.ixsatro.kaixinzhaohuan.activity.SearchActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.custom.http.ResponseBean;

import java.util.List;

import app.net.ResponseCallback;

public class SearchResultLoadCallback implements ResponseCallback {

    public final SearchActivity activity;

    public SearchResultLoadCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBean responseBean) {
    }

    @Override
    public void onFailure(Object respObject) {
        AppResponseDto dto = (AppResponseDto) respObject;
        if (dto != null) {
            List list = (List) dto.data;
            // The adapter receives the list even when it is null or empty.
            SearchActivity.getHotKeyAdapterOf(activity).setData(list);
            if (list == null || list.isEmpty()) {
                // INVISIBLE rather than GONE keeps the space of the icon and title in the layout.
                SearchActivity.getHotKeyIcon(activity).setVisibility(View.INVISIBLE);
                SearchActivity.getHotKeyTitle(activity).setVisibility(View.INVISIBLE);
            } else {
                SearchActivity.getHotKeyIcon(activity).setVisibility(View.VISIBLE);
                SearchActivity.getHotKeyTitle(activity).setVisibility(View.VISIBLE);
            }
        }
    }

}
