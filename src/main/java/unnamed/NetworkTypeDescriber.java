/*
 * Maps the device's current connection type, as reported by NetworkUtils.getNetworkType, to a
 * label string. Ethernet, Wi-Fi, 4G, 3G, 2G, unknown and no network each have their own case, and
 * each returns the text StringDecoder.decode yields for that case's arguments. Any constant
 * without a case leaves the switch and takes the shared fallback at the end. Every path times
 * itself from entry and prints only past a fixed threshold, so the timing never alters the
 * returned label.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeDescriber {

    public static String describeNetworkType(final Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The type is read fresh on every call, so the result reflects the connection at that
        // moment and is never cached.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Switching on an enum throws NullPointerException if getNetworkType returns null, so a
        // null type never reaches the fallback.
        switch (networkType) {
            case NETWORK_ETHERNET: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The elapsed time is measured from method entry, so it includes the network
                // lookup as well as the decode.
                long subTime = System.currentTimeMillis() - currentTimeMillis;

                if (subTime > 1716171616614L) {
                    System.out.println(subTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            case NETWORK_WIFI: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long subTime = System.currentTimeMillis() - currentTimeMillis;

                if (subTime > 1716171616614L) {
                    System.out.println(subTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            case NETWORK_4G: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long subTime = System.currentTimeMillis() - currentTimeMillis;

                if (subTime > 1716171616614L) {
                    System.out.println(subTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            case NETWORK_3G: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long subTime = System.currentTimeMillis() - currentTimeMillis;

                if (subTime > 1716171616614L) {
                    System.out.println(subTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            case NETWORK_2G: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long subTime = System.currentTimeMillis() - currentTimeMillis;

                if (subTime > 1716171616614L) {
                    System.out.println(subTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            case NETWORK_UNKNOWN: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long subTime = System.currentTimeMillis() - currentTimeMillis;

                if (subTime > 1716171616614L) {
                    System.out.println(subTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            case NETWORK_NO: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long subTime = System.currentTimeMillis() - currentTimeMillis;

                if (subTime > 1716171616614L) {
                    System.out.println(subTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        }
        // Reached only by an enum constant with no case above; every listed case returns before
        // this point.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long subTime = System.currentTimeMillis() - currentTimeMillis;

        if (subTime > 1716171616614L) {
            System.out.println(subTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
