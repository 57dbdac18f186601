/*
 * TextWatcher that only reacts when the search field becomes empty, resetting SearchActivity's
 * views through its static getters.
 */
package app.main.core.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.ixsatro.kaixinzhaohuan.activity.SearchActivity;

/**
 * 搜索框清空后重新显示热门搜索，隐藏结果列表与空结果提示
 */
public class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Null or empty text counts as cleared. Non-empty text leaves visibility untouched here,
        // so the result list and empty hint keep whatever state they had.
        if (TextUtils.isEmpty(s)) {
            SearchActivity.getHotKeyView(activity).setVisibility(View.VISIBLE);
            SearchActivity.getContentList(activity).setVisibility(View.GONE);
            SearchActivity.getEmptyView(activity).setVisibility(View.GONE);
        }
    }
}
