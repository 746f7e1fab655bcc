/*
 * Singleton network monitor that answers connectivity queries through ConnectivityManager and
 * relays connectivity broadcasts to registered callbacks. A broadcast receiver is registered with
 * the stored context when the first callback is added and unregistered when the last one is
 * removed. On each broadcast the receiver checks the current state again and calls onConnected or
 * onDisconnected on every callback, in the order they were added.
 */
package org.lanraro.bellchatandroidengine.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class NetworkStateMonitorImpl implements NetworkStateMonitor {
    private Context context;
    private ArrayList<InternetConnectionCallback> internetConnectionCallbacks;
    private BroadcastReceiver receiver;
    /**
     * Shared across all callers once created by getInstance.
     */
    private static NetworkStateMonitor instance;
    private NetworkStateMonitorImpl(Context context)
    {
        this.context = context;
        internetConnectionCallbacks = new ArrayList<>();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The decision reads the live active network and ignores the intent's extras, so
                // every callback is told the same state.
                if (isConnectedToNetwork())
                    for (InternetConnectionCallback callback : internetConnectionCallbacks) {
                        callback.onConnected();
                    }
                else
                    for (InternetConnectionCallback callback : internetConnectionCallbacks) {
                        callback.onDisconnected();
                    }
            }
        };
    }
    public static NetworkStateMonitor getInstance(Context context)
    {
        // Only the context from the first call is kept. Later calls return the existing instance
        // and ignore their argument.
        if (instance == null)
            instance = new NetworkStateMonitorImpl(context);
        return instance;
    }

    @Override
    public boolean isConnectedToNetwork() {
        ConnectivityManager cmr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cmr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that case counts as
        // disconnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void addCallback(InternetConnectionCallback callback) {
        // A callback already in the list is ignored, so it is never notified twice and cannot
        // cause a second registration.
        if (internetConnectionCallbacks.contains(callback))
            return;
        internetConnectionCallbacks.add(callback);
        // A size of exactly one means the list was just empty, so the receiver is registered only
        // once per run from empty to non-empty.
        if (internetConnectionCallbacks.size() == 1) {
            context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    @Override
    public void removeCallback(InternetConnectionCallback callback) {
        // Removing an unknown callback returns early, so the receiver is never unregistered while
        // other callbacks remain.
        if (!internetConnectionCallbacks.remove(callback)) return;
        if (internetConnectionCallbacks.size() == 0) {
            context.unregisterReceiver(receiver);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Unregisters the receiver when the object is collected, whether or not removeCallback
        // already did so.
        context.unregisterReceiver(receiver);
    }
}
