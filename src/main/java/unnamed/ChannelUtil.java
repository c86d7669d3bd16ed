/*
 * Resolves and caches the app's distribution channel as a string, and stores a numeric channel id
 * in the default SharedPreferences. getChannel tries three sources in order: the static cache,
 * ChannelReader2, and a scan of the installed APK's zip entries whose result is kept in
 * channelEntry. Any result that does not parse as an integer is replaced first by a debug-only
 * property and then by ChannelConfig.DEFAULT_CHANNEL. Both static fields persist across calls and
 * are not reset here, so the first resolved value lasts for the process. The saved preference is
 * written by saveChannelCode; getChannel does not read it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 通过渠道获得渠道相关类
 * channel 是全局变量 已做缓存
 */
public class ChannelUtil {
    public static String channel; // 渠道
    private static String channelEntry; // ZIP PATH entry
    private static final String channelPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static int defaultChannel = ChannelConfig.DEFAULT_CHANNEL;

    public static void saveChannelCode(Context context, int code) {
        // A code of -1 means no code and is replaced by defaultChannel, so the stored preference
        // always holds a concrete id.
        if (code == -1) {
            putPrefInt(context, defaultChannel);
        } else {
            putPrefInt(context, code);
        }
    }

    private static int getSavedChannelId(Context context) {
        // Returns defaultChannel when nothing has been saved under channelPrefKey yet.
        int channelId = PreferenceManager.getDefaultSharedPreferences(context).getInt(channelPrefKey, defaultChannel);
        return channelId;
    }

    public static String getChannel(Context context) {
        // 1.缓存->获取
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        // 2.渠道读取->获取
        channel = ChannelReader2.readChannel(context);
        if (TextUtils.isEmpty(channel)) {
            // 3.扫描APK->获取
            if (null == channelEntry) {
                scanApkForChannel(context);
            }
            String[] split = channelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            // Only the second piece is used; a name without the separator, or an empty
            // channelEntry, leaves channel empty for step 4 to replace.
            if (split.length >= 2) channel = split[1];
        }
        // 4.默认&Mock 获取
        try {
            // Used only as a validity check: an empty or non-numeric channel throws and is
            // repaired in the catch, while a numeric one is returned as is.
            Integer.parseInt(channel);
        } catch (Exception e) {
            //Mock
            if (DebugConfig.isDebug()) {
                // In debug builds a property may override the invalid value; whatever it returns
                // is kept without a numeric check.
                channel = MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            // default
            if (TextUtils.isEmpty(channel)) {
                // Last resort, so the method never returns an empty string.
                channel = String.valueOf(defaultChannel);
            }
        }

        return channel;
    }

    private static void putPrefInt(Context context, int value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(channelPrefKey, value);
        editor.apply();
    }

    /**
     * 扫描 APK 中的条目，查找渠道文件名
     *
     * @param context 上下文
     */
    private synchronized static void scanApkForChannel(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                // An entry containing this marker aborts the scan through the catch below;
                // channelEntry keeps any prefix match seen before it, or ends up empty.
                if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Each matching entry overwrites the previous one, so the last match in zip order
                // wins.
                if (name.startsWith(prefix)) {
                    channelEntry = name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs even after a failed open or an aborted scan, so getChannel always has a
            // non-null string to split.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }
}
