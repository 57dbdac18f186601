/*
 * Adds spacing below the first item of the treasure list only. Position 0 gets a bottom offset of
 * 10 dp converted through SettingsNavigator.dp2px with the host Activity. Every other item keeps
 * the zero offsets set by the superclass.
 */
package app.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

import app.core2.SettingsNavigator;

public class TreasureItemDecoration extends RecyclerView.ItemDecoration {
    public final TreasureFragment fragment;

    public TreasureItemDecoration(TreasureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view being removed reports NO_POSITION (-1), which is not 0, so it gets no extra
        // space.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            // set replaces all four sides, so left, top and right stay 0.
            outRect.set(0, 0, 0, SettingsNavigator.dp2px(TreasureFragment.getHostActivity(fragment), 10.0F));
        }
    }
}
