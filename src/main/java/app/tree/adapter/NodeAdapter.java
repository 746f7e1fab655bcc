/*
 * Renders Node items as clickable icon-and-text buttons in a RecyclerView, using ListAdapter with
 * Node.NodeDiff to compute list changes. Each row takes its label, text colour, background tint,
 * enabled state and icon from its Node. The icon resource comes from the injected IconProvider. A
 * click passes the row's Node to the onNodeClick callback given to the constructor.
 */
package app.tree.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.charge.core.IconProvider;
import app.payment.model.Node;
import app.ui.binding2.IconTextRowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NodeAdapter extends ListAdapter<Node, NodeAdapter.NodeViewHolder> {
    private final IconProvider drawableResIdMapper;
    private final Function1<Node, Unit> onNodeClick;

    @Override
    public void onBindViewHolder(NodeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Any exception while binding, such as Color.parseColor rejecting a colour string, is
        // printed, not thrown. The row then stays as far as it got, with earlier settings applied
        // and later ones left from a previous bind.
        try {
            Node node = getItem(position);
            Intrinsics.checkNotNullExpressionValue(node, "node");
            holder.bind(node);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public NodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        IconTextRowBinding itemView = IconTextRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "IconTextRowBinding.inflate(\u2026.context), parent, false)");
        return new NodeViewHolder(itemView);
    }

    public NodeAdapter(IconProvider drawableResIdMapper, Function1<? super Node, Unit> onNodeClick) {
        // NodeDiff decides which rows change when a new list is submitted.
        super(new Node.NodeDiff());
        Intrinsics.checkNotNullParameter(drawableResIdMapper, "drawableResIdMapper");
        Intrinsics.checkNotNullParameter(onNodeClick, "onNodeClick");
        this.drawableResIdMapper = drawableResIdMapper;
        // The cast stores a callback that accepts any supertype of Node under the narrower
        // Function1<Node, Unit> type.
        this.onNodeClick = (Function1<Node, Unit>) onNodeClick;
    }

    /**
     * An inner class, so bind can reach the adapter's callback and icon provider.
     */
    public final class NodeViewHolder extends RecyclerView.ViewHolder {
        private final IconTextRowBinding view;

        public NodeViewHolder(IconTextRowBinding view) {
            super(view.getRoot());
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
        }

        public final void bind(final Node node) {
            Intrinsics.checkNotNullParameter(node, "node");
            // The listener is replaced on every bind so a recycled row reports the node it now
            // shows, not an earlier one.
            this.view.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    NodeAdapter.this.onNodeClick.invoke(node);
                }
            });
            RelativeLayout relativeLayout = this.view.container;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "view.container");
            // A disabled container does not deliver clicks, so onNodeClick is not called for that
            // node.
            relativeLayout.setEnabled(node.isEnabled());
            TextView textView = this.view.label;
            Intrinsics.checkNotNullExpressionValue(textView, "view.label");
            textView.setText(node.getButtonText());
            TextView textView2 = this.view.label;
            // parseColor throws IllegalArgumentException on a colour string it cannot read, and
            // onBindViewHolder catches it.
            textView2.setTextColor(Color.parseColor(node.getButtonTextColor()));
            RelativeLayout relativeLayout2 = this.view.getRoot();
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "view.root");
            Drawable drawable2 = AppCompatResources.getDrawable(relativeLayout2.getContext(), R.drawable.bg_btn_bottom);
            Intrinsics.checkNotNull(drawable2);
            // mutate gives this row its own drawable state, so the tint below does not spread to
            // other users of bg_btn_bottom.
            Drawable wrapped = DrawableCompat.wrap(drawable2.mutate());
            DrawableCompat.setTint(wrapped, Color.parseColor(node.getButtonBackColor()));
            this.view.container.setBackground(wrapped);
            // getIconId turns the node's icon value into a drawable resource id for the ImageView.
            this.view.icon.setImageResource(NodeAdapter.this.drawableResIdMapper.getIconId(node.getIcon()));
        }
    }
}
