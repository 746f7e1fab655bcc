package com.pririnex.ui.voucherpricemenu;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririnex.mobileapp.R;
import com.pririnex.ui.CustomActionbarActivity;
import com.pririnex.util.DependencyContainer;

import java.util.List;

import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.product.Product;

/**
 * Lists a single manufacturer's voucher prices under a header in that manufacturer's colour and
 * title. The launching intent must carry a ManufacturerEnum constant name under OPERATORS_KEY.
 * onCreate passes that manufacturer to the presenter from DependencyContainer. The presenter then
 * calls back showProducts to fill the RecyclerView and one header method to style the title bar.
 */
public class VoucherPriceMenuActivity extends CustomActionbarActivity implements VoucherPriceMenuView
{
    /**
     * Intent extra key whose value must exactly match the name of a ManufacturerEnum constant.
     */
    public static String OPERATORS_KEY = "Operators_Key";

    /**
     * This id comes from a different R class than the other bound views.
     */
    @BindView(org.lanraro.cyvaria.app.R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rvPrices)
    RecyclerView rvPrices;

    @BindView(R.id.llVoucherMenuTitle)
    LinearLayout llVoucherMenuTitle;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_voucher_price_menu);
        // Must come after setContentView, because binding looks up views in the layout set there.
        ButterKnife.bind(this);

        // valueOf throws NullPointerException when the extra is missing and
        // IllegalArgumentException when no constant has that name.
        ManufacturerEnum manufacturer = ManufacturerEnum.valueOf(getIntent().getStringExtra(OPERATORS_KEY));
        DependencyContainer.getInstance().getVoucherPriceMenuPresenter(this).onInit(manufacturer);
    }

    @Override
    public void showProducts(List<Product> products)
    {
        // A new layout manager and adapter are set on each call, so the newest list replaces the
        // old one.
        rvPrices.setLayoutManager(new LinearLayoutManager(this));
        rvPrices.setAdapter(new PricesAdapter(this, products));
    }

    @Override
    public void showIrancellView()
    {
        // The first header method uses the generic title_background colour, while the other three
        // each have their own colour.
        llVoucherMenuTitle.setBackgroundColor(getResources().getColor(R.color.title_background));
        tvTitle.setText(R.string.irancell_voucher_title);
    }

    @Override
    public void showMciView()
    {
        llVoucherMenuTitle.setBackgroundColor(getResources().getColor(R.color.mci_title_background));
        tvTitle.setText(R.string.mci_voucher_title);
    }

    @Override
    public void showRightelView()
    {
        llVoucherMenuTitle.setBackgroundColor(getResources().getColor(R.color.rightel_title_background));
        tvTitle.setText(R.string.rightel_voucher_title);
    }

    @Override
    public void showTaliyaView()
    {
        llVoucherMenuTitle.setBackgroundColor(getResources().getColor(R.color.taliya_color));
        tvTitle.setText(R.string.taliya_voucher_title);
    }
}
