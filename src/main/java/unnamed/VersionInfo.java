/*
 * Reads the app's version name from PackageManager and derives numeric parts and a short version
 * string from it, caching each in static fields. Every parser splits the name with the same
 * decoded separator, and -1 marks a number not yet parsed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionInfo {

    private static String versionName;
    private static String versionString;
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;

    /**
     * 取版本号中第二个数
     */
    private static int getMinorVersion(Context context) {
        // Returns the second part, cached in majorVersion; with fewer than two parts it stays -1
        // and the name is re-split on each call. A non-numeric part makes parseInt throw.
        if (majorVersion == -1) {
            String version = getVersionName(context);
            String[] verArray = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (verArray.length >= 2) {
                majorVersion = Integer.parseInt(verArray[1]);
            }
        }
        return majorVersion;
    }

    /**
     * 取版本号中第三个数
     */
    public static int getPatchVersion(Context context) {
        // Returns the third part, cached in minorVersion; e.g. parts 3, 7, 1 give 1.
        if (minorVersion == -1) {
            String version = getVersionName(context);
            String[] verArray = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (verArray.length >= 3) {
                minorVersion = Integer.parseInt(verArray[2]);
            }
        }
        return minorVersion;
    }

    /**
     * 取版本号中第一个数
     */
    private static int getMajorVersion(Context context) {
        // Returns the first part, cached in patchVersion; an empty name splits into one empty
        // part, which parseInt rejects.
        if (patchVersion == -1) {
            String version = getVersionName(context);
            String[] verArray = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (verArray.length != 0) {
                patchVersion = Integer.parseInt(verArray[0]);
            }
        }
        return patchVersion;
    }

    /**
     * 返回由版本号中第一个数和第二个数组成的缩短版本号
     */
    public static String getVersionString(Context context) {
        // Parts 3, 7, 1 give 3 and 7 joined by the decoded separator; a missing second part shows
        // as -1.
        if (versionString == null || versionString.equals("")) {
            versionString = getMajorVersion(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinorVersion(context);
        }

        return versionString;
    }

    /**
     * 获取完整版本号
     */
    public static String getVersionName(Context context) {
        // On lookup failure the name stays null and callers get "", so the next call queries
        // PackageManager again.
        if (versionName == null) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo packInfo = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = packInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (versionName == null) {
            return "";
        }
        return versionName;
    }
}
