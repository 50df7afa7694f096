/*
 * Turns the current connection into an integer code and hands it to the receiving screen.
 */
package com.cydalio.transcendware.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cydalio.transcendware.base.IView;

/**
 * Registered by the base screens for connectivity changes; tells the screen it was registered by
 * through IView.onNetChange: -1 no network, 0 mobile, 1 wifi, 2 other.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other context, such as the application, gets no callback.
        if (context instanceof IView) {
            ((IView) context).onNetChange(getNetWorkState(context));
        }
    }

    /**
     * Returns -1 with no ConnectivityManager or no connected active network; wifi is checked
     * before mobile, and any other connected type gives 2, which has no named constant.
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NETWORK_NONE;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return NETWORK_WIFI;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return NETWORK_MOBILE;
        return 2;
    }
}
