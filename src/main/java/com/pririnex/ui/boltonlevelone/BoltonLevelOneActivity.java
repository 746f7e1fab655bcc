/*
 * Hosts the first level of the bolton menu: a list of categories loaded by a presenter and shown
 * in a RecyclerView, with a progress wheel while the load runs. onCreate binds views, gets the
 * presenter from the DependencyContainer with this activity as its view, and starts the load. The
 * presenter then calls back into showWaitingView, hideWaitingView and setView.
 */
package com.pririnex.ui.boltonlevelone;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.pririnex.mobileapp.R;
import com.pririnex.ui.CustomActionbarActivity;
import com.pririnex.util.DependencyContainer;

import org.lanraro.sdk.product.bolton.BoltonData;

public class BoltonLevelOneActivity extends CustomActionbarActivity implements BoltonLevelOneView {
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    BoltonLevelOnePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bolton_level_a);

        // Binding must follow setContentView so the progress wheel can be found, and must come
        // before onInit, whose first step shows that wheel.
        ButterKnife.bind(this);

        presenter = DependencyContainer.getInstance().getBoltonLevelOnePresenter(this);
        presenter.onInit();
    }

    @Override
    public void setView(BoltonData boltonData) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.boltonCategoryRecyclerView);
        // Each call builds a new adapter over the received data, replacing any earlier list.
        BoltonLevelOneAdapter boltonLevelOneAdapter = new BoltonLevelOneAdapter(this,boltonData);
        recyclerView.setAdapter(boltonLevelOneAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showRegistrationView() {
        // Delegates navigation to the shared NavigationManager, passing this activity as the
        // context to navigate from.
        DependencyContainer.getInstance().getNavigationManager().showRegistrationView(this);
    }

    @Override
    public void showWaitingView() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWaitingView() {
        progressWheel.setVisibility(View.GONE);
    }
}
