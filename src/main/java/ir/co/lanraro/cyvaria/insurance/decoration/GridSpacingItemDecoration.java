/*
 * Computes per-item offsets for a RecyclerView grid from each item's adapter position. The left
 * and right insets are split so that two neighbouring items together add up to one full spacing.
 */
package ir.co.lanraro.cyvaria.insurance.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Spreads the spacing evenly over the columns of a grid; with includeEdge the outer
 * edges of the grid get the spacing as well.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
   private final int spanCount;
   private final int spacing;
   private final boolean includeEdge;
   public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
      this.spanCount = spanCount;
      this.spacing = spacing;
      this.includeEdge = includeEdge;
   }
   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      int position = parent.getChildAdapterPosition(view);
      int columns = this.spanCount;
      // The column is the position modulo spanCount, so a spanCount of zero throws
      // ArithmeticException here.
      int column = position % columns;
      if (this.includeEdge) {
         int space = this.spacing;
         // With spacing 30 and three columns, columns 0, 1 and 2 get left 30, 20, 10 and right 10,
         // 20, 30. Each inner gap is 10 + 20 = 30, and both outer edges also get 30.
         outRect.left = space - column * space / columns;
         outRect.right = (column + 1) * this.spacing / this.spanCount;
         if (position < columns) {
            outRect.top = this.spacing;
         }

         outRect.bottom = this.spacing;
      } else {
         // In the same grid without edges, the columns get left 0, 10, 20 and right 20, 10, 0.
         // When spacing is not a multiple of spanCount, integer division can make the gaps differ
         // by a pixel.
         outRect.left = column * this.spacing / columns;
         outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
         // Here only rows after the first get top spacing, whereas the edge variant gives the
         // first row a top inset and every row a bottom inset.
         if (position >= this.spanCount) {
            outRect.top = this.spacing;
         }
      }

   }

}
