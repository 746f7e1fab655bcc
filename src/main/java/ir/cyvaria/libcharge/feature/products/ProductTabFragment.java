package ir.cyvaria.libcharge.feature.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ir.cyvaria.libcore.viewmodel.NodeNavigatorViewViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.charge.core.AmountFormatter;
import app.payment.model.Node;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import shared.modules.charge.R;

/**
 * One page of the categorized product list: the products of one group, each with its price. A tap
 * hands the product's node to onItemClicked.
 */
public final class ProductTabFragment extends Fragment {

    public static final Companion COMPANION = new Companion(null);

    private int position;
    private List<Node> items = new ArrayList<>();
    private AmountFormatter valueFormatter;
    private Function1<Node, Unit> onItemClicked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A tab the system recreates has only its arguments: its products come from them, the
        // formatter and the tap from the categorized screen that holds it, as its adapter gives them.
        if (onItemClicked == null) {
            ProductListCategorizedFragment parent = (ProductListCategorizedFragment) requireParentFragment();
            position = requireArguments().getInt("position");
            items = Arrays.asList(new Gson().fromJson(requireArguments().getString("items"), Node[].class));
            valueFormatter = parent.valueFormatter;
            onItemClicked = node -> {
                NodeNavigatorViewViewModel.navigateToNodeDefault(ProductListCategorizedFragment.getViewModel(parent), node, null, 2, null);
                return Unit.INSTANCE;
            };
        }
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_product_tab, container, false);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new ProductAdapter());
        return list;
    }

    public final int getPosition() {
        return position;
    }

    private final class ProductAdapter extends RecyclerView.Adapter<ProductHolder> {
        @Override
        public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
        }

        @Override
        public void onBindViewHolder(ProductHolder holder, int index) {
            Node node = items.get(index);
            holder.title.setText(node.getButtonText() != null ? node.getButtonText() : node.getPageTitle());
            Long price = node.getPrice();
            holder.price.setText(price != null && valueFormatter != null ? valueFormatter.formatWithUnit(price) : "");
            holder.itemView.setOnClickListener(v -> {
                if (onItemClicked != null) onItemClicked.invoke(node);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static final class ProductHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;

        ProductHolder(View view) {
            super(view);
            title = view.findViewById(R.id.product_title);
            price = view.findViewById(R.id.product_price);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ProductTabFragment newInstance(int position, List<Node> items, AmountFormatter valueFormatter,
                                                    Function1<Node, Unit> onItemClicked) {
            Intrinsics.checkNotNullParameter(items, "items");
            ProductTabFragment fragment = new ProductTabFragment();
            fragment.position = position;
            fragment.items = items;
            fragment.valueFormatter = valueFormatter;
            fragment.onItemClicked = onItemClicked;
            Bundle arguments = new Bundle();
            arguments.putInt("position", position);
            arguments.putString("items", new Gson().toJson(items));
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
