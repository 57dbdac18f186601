/*
 * Custom dislike dialog for SDK ads that lists filter words. The constructor flattens nested
 * filter-word options into a single list. onCreate shows that list in the layout's dislike list
 * view through the inner adapter and sends taps to DislikeItemClickListener, which calls the
 * listener set with setListener. The layout id and list view id reach the SDK base class through
 * the overridden getters.
 */
package app.ads3;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.ixsatro.kaixinzhaohuan.R;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

public class FilterWordDislikeDialog extends TTDislikeDialogAbstract {
    /**
     * Already flattened, so it holds only words without second options.
     */
    public final List<FilterWord> filterWords;
    public FilterWordSelectListener listener;

    public FilterWordDislikeDialog(@NonNull Context context, List<FilterWord> words) {
        super(context);
        // Flattening runs in the constructor, before onCreate builds the adapter over the list.
        filterWords = flattenFilterWords(words);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This id matches the one returned by getTTDislikeListViewIds and has to exist in
        // dlg_dislike_custom, or findViewById returns null.
        final TTDislikeListView dislikeListView = findViewById(R.id.lv_dislike_custom);
        dislikeListView.setAdapter(new FilterWordAdapter());
        dislikeListView.setOnItemClickListener(new DislikeItemClickListener(this));
    }

    public void setListener(FilterWordSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor used by DislikeItemClickListener; it returns null until setListener is
     * called.
     */
    public static FilterWordSelectListener getListener(FilterWordDislikeDialog dialog) {
        return dialog.listener;
    }

    /**
     * Walks the list depth-first and replaces each word that has second options with its flattened
     * options, in order. For example, [A, B{B1, B2}, C] gives [A, B1, B2, C], and B itself is
     * dropped. A null list gives an empty list.
     */
    public final List<FilterWord> flattenFilterWords(List<FilterWord> words) {
        List<FilterWord> result = new ArrayList<>();
        if (words == null) {
            return result;
        }
        for (FilterWord filterWord : words) {
            if (filterWord.hasSecondOptions()) {
                result.addAll(flattenFilterWords(filterWord.getOptions()));
            } else {
                result.add(filterWord);
            }
        }
        return result;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    public interface FilterWordSelectListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    class FilterWordAdapter extends BaseAdapter {
        public FilterWordAdapter() {
        }

        @Override
        public int getCount() {
            // flattenFilterWords never returns null, so these null checks never change the result.
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new TextView is built on every call, and the recycled view argument is ignored.
            FilterWord filterWord = (FilterWord) getItem(position);
            final TextView textView = new TextView(getContext());
            // The padding is 40 pixels on each side, not dp.
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
}
