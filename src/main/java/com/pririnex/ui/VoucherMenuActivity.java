/*
 * Shows four operator buttons that all open the same voucher price menu and differ only in the
 * operator passed along. The choice travels as the ManufacturerEnum's toString text under
 * VoucherPriceMenuActivity.OPERATORS_KEY.
 */
package com.pririnex.ui;

import android.content.Intent;
import android.os.Bundle;

import com.pririnex.mobileapp.R;
import com.pririnex.ui.voucherpricemenu.VoucherPriceMenuActivity;

import org.lanraro.sdk.product.ManufacturerEnum;

public class VoucherMenuActivity extends CustomActionbarActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_menu);

        findViewById(R.id.irancellButton).setOnClickListener(view -> {
            goToVoucherPriceMenuActivity(ManufacturerEnum.IRANCELL);
        });

        findViewById(R.id.mciButton).setOnClickListener(view -> {
            goToVoucherPriceMenuActivity(ManufacturerEnum.MCI);
        });

        findViewById(R.id.rightelButton).setOnClickListener(view -> {
            goToVoucherPriceMenuActivity(ManufacturerEnum.RIGHTEL);
        });

        findViewById(R.id.taliyaButton).setOnClickListener(view -> {
            goToVoucherPriceMenuActivity(ManufacturerEnum.TALIYA);
        });
    }

    /**
     * Shared by all four buttons; only the operator argument differs between them.
     */
    private void goToVoucherPriceMenuActivity(ManufacturerEnum me) {
        Intent intent = new Intent(this, VoucherPriceMenuActivity.class);
        // The enum is sent as its toString text rather than as the enum object, so the receiver
        // reads a string under this key.
        intent.putExtra(VoucherPriceMenuActivity.OPERATORS_KEY, me.toString());
        startActivity(intent);
    }
}
