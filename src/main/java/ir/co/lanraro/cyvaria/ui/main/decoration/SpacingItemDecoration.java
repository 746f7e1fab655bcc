/*
 * Gives every RecyclerView item the same inset on all four sides, so adjacent items end up two
 * insets apart.
 */
package ir.co.lanraro.cyvaria.ui.main.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   private final int spacing;

   public SpacingItemDecoration(int spacing) {
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      // Offsets are in pixels; with spacing 8, two neighbouring items sit 16 apart while the outer
      // edges of the list get 8.
      int spacing = this.spacing;
      outRect.top = spacing;
      outRect.right = spacing;
      outRect.bottom = spacing;
      outRect.left = spacing;
   }
}
