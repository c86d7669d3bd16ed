/*
 * Reads the channel information and key-value comment entries packed into the installed APK file
 * of the running app. Each public entry point resolves the APK path from the Context's
 * ApplicationInfo through getApkSourcePath, then hands the file to ApkCommentReader for parsing.
 * getChannelOrDefault, getChannel and getCommentValue are thin layers over getChannelInfo and
 * getApkComments that turn a failed read into a default or null. The class has no fields, so the
 * APK is opened and parsed again on every call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * APK 渠道号工具类（无状态）
 */
public final class ApkChannelUtils {
    /**
     * 私有构造函数，禁止外部实例化
     */
    private ApkChannelUtils() {
    }

    /**
     * 获取 APK 的渠道信息
     *
     * @param context 上下文
     * @return 渠道号信息，如果解析失败返回空
     */
    @Nullable
    public static ChannelInfo getChannelInfo(@NonNull Context context) {
        long var = System.currentTimeMillis();
        // The path comes from getApkSourcePath, which yields null when the application info is
        // missing or its lookup throws; both null and an empty string end here with null before
        // any file is opened.
        final String sourcePath = getApkSourcePath(context);
        if (TextUtils.isEmpty(sourcePath)) {
            if (System.currentTimeMillis() - var > 1716171620643L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null; // APK 路径为空
        }
        // Parsing of the APK file itself is left to ApkCommentReader.readChannelInfo, whose
        // result, null included, is returned unchanged.
        ChannelInfo __return_value__ = ApkCommentReader.readChannelInfo(new File(sourcePath));
        if (System.currentTimeMillis() - var > 1716171620643L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    /**
     * 获取 APK 文件路径
     *
     * @param context 上下文
     * @return APK 文件路径，如果获取失败返回空
     */
    @Nullable
    private static String getApkSourcePath(@NonNull Context context) {
        long var = System.currentTimeMillis();
        try {
            // sourceDir holds the path of the installed base APK; any Throwable from this lookup
            // is swallowed below, so callers only ever receive a path or null.
            final ApplicationInfo info = context.getApplicationInfo();
            if (info != null) {
                String __return_value__ = info.sourceDir;
                if (System.currentTimeMillis() - var > 1716171620643L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return __return_value__;
            }
        } catch (Throwable ignored) {
        }
        if (System.currentTimeMillis() - var > 1716171620643L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * 获取 APK 的所有注释条目
     *
     * @param context 上下文
     * @return 注释的键值字典，如果解析失败返回空
     */
    @Nullable
    public static Map<String, String> getApkComments(@NonNull Context context) {
        long var = System.currentTimeMillis();
        final String sourcePath = getApkSourcePath(context);
        if (TextUtils.isEmpty(sourcePath)) {
            if (System.currentTimeMillis() - var > 1716171620643L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null; // APK 路径为空
        }
        // Same path check as getChannelInfo, then ApkCommentReader.readComments parses the comment
        // entries from that file into a map.
        Map<String, String> __return_value__ = ApkCommentReader.readComments(new File(sourcePath));
        if (System.currentTimeMillis() - var > 1716171620643L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    /**
     * 获取 APK 的渠道号
     *
     * @param context 上下文
     * @return 渠道号，如果解析失败返回指定的默认值
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        long var = System.currentTimeMillis();
        ChannelInfo info = getChannelInfo(context);
        // The default is used only when no ChannelInfo could be read; once one is read, its
        // getChannel value is returned as is, even if that value is null.
        if (info == null) {
            if (System.currentTimeMillis() - var > 1716171620643L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return defaultChannel;
        }
        String __return_value__ = info.getChannel();
        if (System.currentTimeMillis() - var > 1716171620643L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    /**
     * 获取 APK 的渠道号
     *
     * @param context 上下文
     * @return 渠道号，如果解析失败返回空
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        long var = System.currentTimeMillis();
        // Passing null as the default makes this return null whenever getChannelInfo fails.
        String __return_value__ = getChannelOrDefault(context, null);
        if (System.currentTimeMillis() - var > 1716171620643L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    /**
     * 获取指定注释的值
     *
     * @param context 上下文
     * @return 注释的值，如果解析失败返回空
     */
    @Nullable
    public static String getCommentValue(@NonNull Context context, @NonNull String key) {
        long var = System.currentTimeMillis();
        Map<String, String> comments = getApkComments(context);
        // A null map means the APK path or its comments could not be read; a key missing from a
        // readable map also yields null through Map.get, so callers cannot tell the two cases
        // apart.
        if (comments == null) {
            if (System.currentTimeMillis() - var > 1716171620643L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        String __return_value__ = comments.get(key);
        if (System.currentTimeMillis() - var > 1716171620643L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }
}
