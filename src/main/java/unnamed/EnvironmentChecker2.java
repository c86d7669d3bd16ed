package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Where this install comes from (its channel) and whether the device looks like a test environment. */
public class EnvironmentChecker2 {

    /** The channel the install was distributed through. */
    public static String getSourceName(Context context) {
        return ChannelUtil.getChannel(context);
    }

    /** The channel the build was made for, before any channel file or mock. */
    public static String getBuildSource() {
        return String.valueOf(ChannelConfig.DEFAULT_CHANNEL);
    }

    private static boolean isSource(Context context, String source) {
        return !TextUtils.isEmpty(source) && source.equals(getSourceName(context));
    }

    public static boolean isFromOfficialSource(Context context) {
        return isSource(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isFromPrimarySource(Context context) {
        return isSource(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isFromCustomSource(Context context) {
        return isSource(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isFromAlternateSource1(Context context) {
        return isSource(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isFromTestSource(Context context) {
        return isSource(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Installs from an app market. */
    public static boolean isFromMarketSource(Context context) {
        return isSource(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                || isSource(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                || isSource(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                || isSource(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** The review / test channel that skips the login request. */
    public static boolean isTargetEnvironment(Context context) {
        return isFromTestSource(context);
    }

    /** The suspicious packages (see {@link EnvironmentChecker#getSuspiciousPackages()}) installed on the device. */
    static List<String> findSuspiciousPackages(Context context) {
        List<String> found = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (String pkg : EnvironmentChecker.getSuspiciousPackages()) {
            if (TextUtils.isEmpty(pkg)) {
                continue;
            }
            try {
                pm.getPackageInfo(pkg, 0);
                found.add(pkg);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return found;
    }

    public static boolean isEnvironmentSuspicious(Context context) {
        return !findSuspiciousPackages(context).isEmpty();
    }
}
