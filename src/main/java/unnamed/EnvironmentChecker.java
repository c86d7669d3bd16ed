/*
 * Answers questions about the install environment: whether the device is restricted, whether the
 * build channel is allowed, which packages count as suspicious, and which source the app came
 * from. The restriction check prefers a flag from the component provider. It falls back to
 * matching the app's channel against fixed decoded names. The source checks and the package scan
 * are handed to EnvironmentChecker2.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnvironmentChecker {

    /**
     * A non-null provider flag decides alone; only when it is null is the channel compared with
     * each decoded name in turn, and the first match returns true.
     */
    public static boolean isRestrictedDevice() {
        Boolean restricted = ComponentManager.Companion.getInstance().getProvider().getRestrictedFlag();
        if (null != restricted) {
            return restricted;
        }
        String channel = ChannelUtil.getChannel(AppUtils2.getApplication());
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    /**
     * Compares the build-time channel id with each banned entry: a match returns false, and no
     * match returns true.
     */
    public static boolean isAllowedChannel() {
        String myChannelId = ConfigKeys4.channelId;
        List<String> bannedChannels = Arrays.asList(new String[]{
        });
        for (String bannedChannel : bannedChannels) {
            if (myChannelId.equals(bannedChannel)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + myChannelId + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + myChannelId + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * Builds a new list on each call, so a caller may change it without affecting later calls.
     */
    public static List<String> getSuspiciousPackages() {
        List<String> packages = new ArrayList<>();
        packages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return packages;
    }

    /**
     * The source checks only forward to EnvironmentChecker2 with the same context.
     */
    public static boolean isFromMarketSource(Context context) {
        return EnvironmentChecker2.isFromMarketSource(context);
    }

    public static boolean isFromOfficialSource(Context context) {
        return EnvironmentChecker2.isFromOfficialSource(context);
    }

    public static boolean isFromAlternateSource1(Context context) {
        return EnvironmentChecker2.isFromAlternateSource1(context);
    }

    public static boolean isFromTestSource(Context context) {
        return EnvironmentChecker2.isFromTestSource(context);
    }

    /** The suspicious packages found installed, comma separated; empty when none. */
    public static String getCheckResult() {
        return TextUtils.join(",", EnvironmentChecker2.findSuspiciousPackages(AppUtils2.getApplication()));
    }
}
