/*
 * Shows the bolton products for one pair of level-A and level-B ids in a RecyclerView. newInstance
 * stores both ids in the arguments Bundle and onCreate reads them back. onCreateView then finds
 * the list, gets a presenter and calls onInit, which calls showBoltonList only when matching
 * products exist.
 */
package com.pririnex.ui.boltonleveltwo.boltonlist;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pririnex.mobileapp.R;
import com.pririnex.util.DependencyContainer;

import java.util.List;

import org.lanraro.sdk.product.bolton.BoltonProduct;

public class BoltonListFragment extends Fragment implements BoltonListView {

    RecyclerView rlv;
    int boltonLevelAEntityId, boltonLevelBEntityId;

    /**
     * An empty constructor is needed so the framework can recreate the fragment; the ids travel
     * through the arguments instead.
     */
    public BoltonListFragment() {
    }

    /**
     * Use this factory rather than the constructor, because onCreate expects the arguments it
     * sets.
     */
    public static BoltonListFragment newInstance(int boltonLevelAEntityId, int boltonLevelBEntityId) {
        BoltonListFragment fragment = new BoltonListFragment();
        Bundle args = new Bundle();
        args.putInt("boltonLevelAEntityId", boltonLevelAEntityId);
        args.putSerializable("boltonLevelBEntityId", boltonLevelBEntityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only if the fragment was created through newInstance or given
        // arguments by setArguments.
        boltonLevelAEntityId = getArguments().getInt("boltonLevelAEntityId");
        boltonLevelBEntityId = getArguments().getInt("boltonLevelBEntityId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_bolton_list, container, false);

        // rlv must be assigned before onInit, since the presenter may call showBoltonList
        // synchronously.
        rlv = (RecyclerView) rootView.findViewById(org.lanraro.cyvaria.app.R.id.boltonListRecyclerView);

        // A fresh presenter is fetched each time the view is created, so every recreation reloads
        // the products.
        BoltonListPresenter presenter = DependencyContainer.getInstance().getBoltonListPresenter(this);
        presenter.onInit(boltonLevelAEntityId, boltonLevelBEntityId);

        return rootView;
    }

    @Override
    public void showBoltonList(final List<BoltonProduct> list) {

        // Sets a vertical linear layout and an animator that runs item additions and removals over
        // 1000 ms each.
        rlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        rlv.setItemAnimator(animator);
    }
}
