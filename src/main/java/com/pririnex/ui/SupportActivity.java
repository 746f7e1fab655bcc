package com.pririnex.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.pririnex.mobileapp.R;

import org.lanraro.sdk.util.phone.CallHelperImpl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Support screen: one row dials the support number, the other writes an email to support.
 */
public class SupportActivity extends CustomActionbarActivity {
    private static final String SUPPORT_EMAIL = "support@company.example";

    @BindView(R.id.rlCall)
    RelativeLayout rlCall;
    @BindView(R.id.rlEmail)
    RelativeLayout rlEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rlCall)
    public void callSupport() {
        new CallHelperImpl(this).callSupport();
    }

    @OnClick(R.id.rlEmail)
    public void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
