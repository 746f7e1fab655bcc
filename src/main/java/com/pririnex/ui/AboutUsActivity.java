package com.pririnex.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.pririnex.mobileapp.R;
import com.pririnex.util.DependencyContainer;

/**
 * About screen: the app's name and version.
 */
public class AboutUsActivity extends CustomActionbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle(R.string.nav_item_about_us);
        TextView tvVersionInfo = findViewById(R.id.tvVersionInfo);
        tvVersionInfo.setText(getString(R.string.app_name) + " " + DependencyContainer.getInstance().getConfigProvider().getVersionName());
    }
}
