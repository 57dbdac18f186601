/*
 * Adds 40 dp of left spacing before every RecyclerView item except the one at adapter position 0,
 * so items after the first are spaced apart horizontally.
 */
package app.ui.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.SettingsNavigator;

public class LeftSpaceDecoration extends RecyclerView.ItemDecoration {
    public final RewardDialog dialog;

    public LeftSpaceDecoration(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 0 keeps the offsets from the base call. Every other item gets only a left
        // inset, converted from dp to pixels for the item's context.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(SettingsNavigator.dp2px(view.getContext(), 40.0F), 0, 0, 0);
        }
    }
}
