/*
 * Spaces the card list: every item except adapter position 0 gets a left offset of 20dp, converted
 * to pixels on the host activity, with no top, right or bottom offset.
 */
package app.activity.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.activity.CardTransformActivity;

import app.core2.SettingsNavigator;

public class CardTransformItemDecoration extends RecyclerView.ItemDecoration {

    public final CardTransformActivity activity;

    public CardTransformItemDecoration(CardTransformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 除第一项外，列表项左方增加20dp间隙
        int position = parent.getChildAdapterPosition(view);
        // getChildAdapterPosition returns NO_POSITION (-1) for a view no longer in the adapter;
        // since that is not 0, such a view still gets the gap.
        if (position != 0) {
            int left = SettingsNavigator.dp2px(CardTransformActivity.getHostActivity(activity), 20.0F);
            outRect.set(left, 0, 0, 0);
        }
    }

}
