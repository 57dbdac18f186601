package com.custom.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.RecyclerLoadHelper;

import com.custom.base.RecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** Load more at the bottom: footer loading → error (a tap retries) → no more (stops loading). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListFooterTest {

    private final int[] loads = new int[1];

    @Test
    public void footerFollowsLoadMoreAndRetriesOnError() {
        MyRecyclerView list = new MyRecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText((String) items.get(position));
            }

            @Override
            public int getItemType(int position) {
                return 0;
            }
        };
        list.setAdapter(adapter);
        list.setOnLoadingListener(() -> loads[0]++);
        layout(list);

        scrollToRest(list);
        scrollToRest(list); // already loading: no second request
        assertEquals(1, loads[0]);
        assertEquals("正在加载…", footerText(list));

        RecyclerLoadHelper.finishLoadWithError(list, null, adapter, "网络错误");
        assertEquals("网络错误，点击重试", footerText(list));
        footer(list).performClick();
        assertEquals(2, loads[0]);
        assertEquals("正在加载…", footerText(list));

        RecyclerLoadHelper.finishLoadWithMessage(list, null, adapter, null);
        assertEquals("没有更多了", footerText(list));
        footer(list).performClick();
        scrollToRest(list);
        assertEquals(2, loads[0]);
        assertTrue(MyRecyclerView.isScrolledToBottom(list, list));
    }

    private static void scrollToRest(MyRecyclerView list) {
        list.smoothScrollBy(0, 40);
        list.stopScroll();
    }

    private static View footer(MyRecyclerView list) {
        layout(list);
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    }

    private static String footerText(MyRecyclerView list) {
        return ((TextView) footer(list)).getText().toString();
    }

    private static void layout(MyRecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
