// Stand-in for the network type monitor: b is read from the ConnectivityManager on each i().
package s2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class q_2 {
    private static q_2 instance;

    public final Object c = new Object();
    public int b;

    /**
     * The imitated class keeps b current by listening for connectivity broadcasts; this stub
     * refreshes it only inside i().
     */
    public static synchronized q_2 i(Context context) {
        if (instance == null) {
            instance = new q_2();
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        synchronized (instance.c) {
            instance.b = type(manager == null ? null : manager.getActiveNetworkInfo());
        }
        return instance;
    }

    /** 0 unknown, 1 offline, 2 wifi, 3/4/5 2G/3G/4G, 7 ethernet, 9 5G. */
    private static int type(NetworkInfo info) {
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            case ConnectivityManager.TYPE_MOBILE:
                break;
            // Other connection types give 0 here; the imitated class reports them with a code of
            // their own.
            default:
                return 0;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 5;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 9;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return 0;
            default:
                return 4;
        }
    }
}
