// Stand-in for the permission helper com.nabinbhandari.android:permissions (not served by the
// registry). check() answers at once from the granted state; permissions not yet granted are
// requested from the activity, and the handler hears the answer when the user has given it.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

public final class Permissions {
    private static final int REQUEST_CODE = 6739;

    private Permissions() {
    }

    /**
     * The titles of the rationale and settings dialogs.
     */
    public static final class Options {
        String rationaleDialogTitle = "";
        String settingsDialogTitle = "";

        public Options setRationaleDialogTitle(String title) {
            rationaleDialogTitle = title;
            return this;
        }

        public Options setSettingsDialogTitle(String title) {
            settingsDialogTitle = title;
            return this;
        }
    }

    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < 23) {
            handler.onDenied(context, missing);
            return;
        }
        FragmentManager manager = ((Activity) context).getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.handler = handler;
        fragment.permissions = missing.toArray(new String[0]);
        manager.beginTransaction().add(fragment, "permissions-request").commitAllowingStateLoss();
    }

    /**
     * Asks for the permissions once it is attached and hands the outcome to the handler.
     */
    public static final class RequestFragment extends Fragment {
        PermissionHandler handler;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (handler == null || permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) denied.add(asked[i]);
            }
            PermissionHandler target = handler;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) target.onGranted();
            else target.onDenied(getActivity(), denied);
        }
    }
}
