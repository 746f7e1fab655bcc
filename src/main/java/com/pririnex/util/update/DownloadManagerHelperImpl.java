/*
 * Downloads an update package through the system DownloadManager and opens the installer when that
 * download completes. startDownload registers a receiver for download-complete broadcasts, names
 * the file, enqueues the request and keeps its id. The receiver passes each broadcast's id to
 * installApp, which acts only on the kept id and only when the package's name and signers match
 * the installed app. The receiver stays registered until unregisterDownloadBroadcastReceiver runs,
 * either from the owner or at the start of the next startDownload.
 */
package com.pririnex.util.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.pririnex.util.configprovider.ConfigProvider;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;

public class DownloadManagerHelperImpl implements DownloadManagerHelper {


    Context context;
    private long downloadReferenceId;
    private ConfigProvider configProvider;
    BroadcastReceiver broadcastReceiver;
    /**
     * Static, so the latest startDownload of any instance decides which file installApp opens.
     */
    private static String updateFileName;

    public DownloadManagerHelperImpl(Context context, ConfigProvider configProvider) {
        this.context = context;
        this.configProvider = configProvider;
    }

    @Override
    public void startDownload(String url) {
        // Each call first unregisters the previous receiver before registering a new one in this
        // field.
        unregisterDownloadBroadcastReceiver();
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast carries the finished download's id; -1 is used when the extra is
                // missing. installApp compares the id with the one kept from enqueue.
                long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                installApp(referenceId);
            }
        };
        context.registerReceiver(broadcastReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        Uri uri = Uri.parse(url);

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("به روزرسانی mcishop");

        // Strips the org.lanraro. prefix from the package name and appends a per-second timestamp.
        // A package name of org.lanraro.x gives x_, then yyyy-MM-dd_HH-mm-ss, then .apk, so each
        // download gets its own name.
        updateFileName = configProvider.getPackageName().replace("org.lanraro.", "") + "_" + getCurrentDate() + ".apk";
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, updateFileName);
        downloadReferenceId = downloadManager.enqueue(request);
    }

    private String getCurrentDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        Calendar cal = Calendar.getInstance();
        return dateFormat.format(cal.getTime());

    }

    @Override
    public void unregisterDownloadBroadcastReceiver() {
        if (broadcastReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. The field keeps the old reference after unregistering, so a later
                // call, such as the one at the start of startDownload, can end up here and is only
                // logged.
                context.unregisterReceiver(broadcastReceiver);
            }
            catch (IllegalArgumentException e){
                Log.e("MciShop: ","android is silly :D");
            }
        }
    }

    private void installApp(long referenceId) {
        if (downloadReferenceId == referenceId) {
            // Rebuilds the path from the same public Downloads directory and file name that
            // startDownload gave the request.
            File updateFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + updateFileName);
            if (!hasSameSignerAsInstalledApp(updateFile)) {
                Log.e("MciShop: ", "downloaded update does not match the installed package signature");
                return;
            }
            Intent promptintent = new Intent(Intent.ACTION_VIEW);
            promptintent.setDataAndType(Uri.fromFile(updateFile), "application/vnd.android.package-archive");
            promptintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(promptintent);
        }
    }

    private boolean hasSameSignerAsInstalledApp(File apkFile) {
        PackageManager packageManager = context.getPackageManager();
        // Reads the archive's package name and signatures. A null result, no signatures, or a
        // package name other than this app's rejects the file.
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Signers are compared as sets, so order and duplicates do not matter. Installed {A}
            // against archive {A} passes; archive {A, B} fails.
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
