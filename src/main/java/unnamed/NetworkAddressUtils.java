/*
 * Finds the device's IPv4 address for the active network. getLocalIpAddress chooses a method by
 * connection type. For mobile data it scans the network interfaces, and for Wi-Fi it converts the
 * integer address that WifiManager reports. Any other connection type, a missing connection or no
 * match gives null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * des：获取网络ip地址工具类
 */
public class NetworkAddressUtils {
    /**
     * 得到手机网络ip地址
     */
    public static String getMobileIpAddress() {
        NetworkInfo info = ((ConnectivityManager) (AppUtils2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))).getActiveNetworkInfo();
        // Scans only when the active network is connected and is a mobile one. Otherwise it
        // returns null without scanning.
        if (null != info && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface networkInterface = en.nextElement();
                    for (Enumeration<InetAddress> enumerationIpAddress = networkInterface.getInetAddresses(); enumerationIpAddress.hasMoreElements(); ) {
                        InetAddress ipAddress = enumerationIpAddress.nextElement();
                        // The first non-loopback IPv4 address, in interface enumeration order,
                        // wins. IPv6 addresses are skipped.
                        if (!ipAddress.isLoopbackAddress() && ipAddress instanceof Inet4Address) {
                            return ipAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                // The SocketException is only printed, and the method then returns null.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * int型IP转换为字符串
     */
    public static String intToIpString(int ip) {
        // The lowest byte is written first because the Wi-Fi integer holds the first octet in its
        // low byte. For example, 0x0101A8C0 gives 192, 168, 1 and 1. Masking with 0xFF keeps every
        // part within 0 to 255 even when the shift of a negative int copies the sign bit.
        return (ip & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ip >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ip >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (ip >> 24 & 0xFF);
    }

    /**
     * 获得本地局域ip
     */
    public static String getLocalIpAddress() {
        NetworkInfo networkInfo = ((ConnectivityManager) (AppUtils2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))).getActiveNetworkInfo();
        if (null != networkInfo && networkInfo.isConnected()) {
            // Mobile networks reuse the interface scan. Wi-Fi converts the connection's integer
            // address. Other types such as Ethernet fall through to null.
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return getMobileIpAddress();
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                String ipString = intToIpString(((WifiManager) AppUtils2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getConnectionInfo().getIpAddress());
                return ipString;
            }
        }
        return null;
    }
}
