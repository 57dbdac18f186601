/*
 * Spaces the card list items apart by giving every item except the one at adapter position 0 a 20
 * dp left offset, converted to pixels against the host activity.
 */
package app.activity.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;

import app.core2.SettingsNavigator;

public class CardPackageItemDecoration extends RecyclerView.ItemDecoration {
  public final CardPackageActivity activity;

  public CardPackageItemDecoration(CardPackageActivity activity) {
    this.activity = activity;
  }

  @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    int position = parent.getChildAdapterPosition(view);
    // Position 0 keeps zero offsets, so the first card sits flush; a view with NO_POSITION (-1)
    // also gets the gap.
    if (position != 0) {
      outRect.set(SettingsNavigator.dp2px(CardPackageActivity.getHostActivity(this.activity), 20.0F), 0, 0, 0);
    }
  }
}
