/*
 * Shows a menu of four top-up buttons, each starting its own operator-specific top-up activity.
 * The intents carry no extras, so the operator is chosen only by which activity class is started.
 */
package com.pririnex.ui;

import android.content.Intent;
import android.os.Bundle;

import com.pririnex.mobileapp.R;
import com.pririnex.ui.payment.irancellTopup.IrancellTopupActivity;
import com.pririnex.ui.payment.mciTopup.MciTopupActivity;
import com.pririnex.ui.payment.rightelTopup.RightelTopupActivity;
import com.pririnex.ui.payment.shatelTopup.ShatelTopupActivity;

public class TopupMenuActivity extends CustomActionbarActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, otherwise the lookups return null and
        // setOnClickListener throws.
        setContentView(R.layout.activity_topup_menu);

        findViewById(R.id.btnIrancellTopup).setOnClickListener(view -> {
            startActivity(new Intent(this, IrancellTopupActivity.class));
        });

        findViewById(R.id.btnMciTopup).setOnClickListener(view -> {
            startActivity(new Intent(this, MciTopupActivity.class));
        });

        findViewById(R.id.btnRightelTopup).setOnClickListener(view -> {
            startActivity(new Intent(this, RightelTopupActivity.class));
        });

        findViewById(R.id.btnShatel).setOnClickListener(view -> {
            startActivity(new Intent(this, ShatelTopupActivity.class));
        });
    }
}
