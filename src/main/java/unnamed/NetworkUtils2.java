/*
 * Offers two stateless static connectivity checks, so they can be called in any order.
 * isVpnConnected walks every network interface the JVM reports and returns true as soon as one
 * name equals either of two decoded names, and false otherwise. Any exception during the scan is
 * printed and treated as no VPN. isNetworkAvailable asks the system for a ConnectivityManager
 * under a decoded service name and reports whether the active network is available. It returns
 * false when the context, the manager or the active network info is null.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkUtils2 {
    
    /**
     * Name matching is exact and case-sensitive, so an interface whose name only starts with one
     * of the names does not count.
     */
    public static boolean isVpnConnected() {
        long startTime = System.currentTimeMillis();
        // Catching Throwable covers a SocketException from the interface lookup and also a null
        // enumeration passed to Collections.list; both cases end in false.
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                    networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed>1716171617438L) {
                        System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1716171617438L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1716171617438L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // getSystemService returns null for a service name it does not know, and the next check
        // turns that into false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1716171617438L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // With no active network, the device is treated as offline and no other network is
        // checked.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1716171617438L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // isAvailable reports whether connectivity is possible rather than whether a connection
        // exists, so this can be true before a connection is established.
        boolean isNetworkAvailable = networkInfo.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1716171617438L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNetworkAvailable;
    }
}
