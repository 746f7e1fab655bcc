/*
 * Gives each RecyclerView item a pixel margin: the constructor value on top and bottom and twice
 * that on left and right. With the 8 that NodesFragment passes, each item gets 8 px vertically and
 * 16 px horizontally, and neighbours sit 16 px apart because both contribute.
 */
package ir.cyvaria.libcharge.feature.nodes;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int i = this.spacing;
        outRect.top = i;
        outRect.right = i * 2;
        outRect.bottom = i;
        outRect.left = i * 2;
    }
}
