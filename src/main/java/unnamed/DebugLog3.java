/*
 * Gates Android logcat output behind one static debugEnabled flag and builds tags that carry the
 * calling file and line. Short entry points such as logErrorMessage and logDebugMessage supply a
 * decoded default tag and pass to the *WithTag methods. The error, debug and exception variants
 * return early while the flag is false; otherwise they call buildTag, which walks the current
 * stack through getCallerElement to find the first frame outside this class. The sink variants
 * also show a long toast before logging while the flag is set. Each method except the constructor
 * wraps its body in the same elapsed-time check.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 说明：日志类
 */

public final class DebugLog3 {

    /**
     * Read by every gate in this class and false from the start, so Log, toast and printStackTrace
     * output stay off until setDebugEnabled(true) is called.
     */
    private static boolean debugEnabled = false;

    private DebugLog3() {
        // Throws even when reached through reflection, so no instance can exist and every member
        // is used statically.
        throw new RuntimeException(DebugLog3.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logException(Throwable throwable) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the decoded default tag, so whether anything is written depends entirely on
        // logExceptionWithTag and the flag.
        logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // This check recurs in every method: it prints the measured milliseconds plus a decoded
        // suffix only when they exceed this fixed constant, and otherwise has no effect.
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logThrowable(Throwable throwable) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates with the decoded default tag to logThrowableWithTag; nothing on this path
        // reads debugEnabled.
        logThrowableWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorToSink(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // The toast comes before the log call and only while debugging is on; logErrorWithTag then
        // checks the same flag again, so with the flag off neither happens.
        if (debugEnabled) {
            ToastUtil.showLongToast(SdkBootstrap.getApplication(), message);
        }
        logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same path as logErrorToSink without the toast.
        logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates with the decoded default tag; any output depends on logMessageWithTag.
        logMessageWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first stack frame after the frames of this class, i.e. the caller of the logger.
     */
    @Nullable
    private static StackTraceElement getCallerElement() {
        long currentTimeMillis = System.currentTimeMillis();
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String name = DebugLog3.class.getName();
        boolean insideLogger = false;
        // Example: for frames getStackTrace, getCallerElement, buildTag, logErrorWithTag,
        // logErrorMessage, then an app frame Foo.bar, the flag turns true at the first DebugLog3
        // frame and the loop returns Foo.bar; the leading Thread frame is skipped because the flag
        // is still false there.
        for (StackTraceElement stackTraceElement : stackTrace) {
            boolean equals = stackTraceElement.getClassName().equals(name);
            if (insideLogger && !equals) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171625602L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stackTraceElement;
            }
            // Tracks only whether the previous frame belonged to this class, so a non-logger frame
            // that comes before any logger frame is never returned.
            insideLogger = equals;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when no frame outside this class follows one inside it; buildTag then leaves the
        // tag without file and line.
        return null;
    }

    public static void logDebugMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Debug-level counterpart of logErrorMessage, gated by the flag inside logDebugWithTag.
        logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logMessageWithTag(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logExceptionWithTag(String tag, Throwable throwable) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returning before touching throwable means a null throwable is tolerated only while
        // debugging is off; with the flag on, getMessage throws NullPointerException.
        if (!debugEnabled) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171625602L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // TextUtils.isEmpty treats both a null and an empty message as empty; such throwables go
        // to printStackTrace on standard error, while the rest log only their message, not their
        // stack trace.
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        } else {
            Log.e(buildTag(tag), throwable.getMessage());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        // Affects every gated method from its next call on, including the toasts in the sink
        // variants.
        debugEnabled = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorWithTag(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!debugEnabled) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171625602L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The tag is built only after the gate, so the stack walk in buildTag is skipped entirely
        // when logging is off.
        Log.e(buildTag(tag), message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logThrowableWithTag(String tag, Throwable throwable) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isDebugEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = debugEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static void logDebugWithTag(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!debugEnabled) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171625602L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Same gate and tag building as logErrorWithTag, at debug level.
        Log.d(buildTag(tag), message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logSilentWithTag(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the log tag, prefixing it if needed and appending the caller's file name and line number.
     */
    @NonNull
    private static String buildTag(@Nullable String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty tag is replaced by the decoded default; a non-empty tag gets two decoded
        // pieces prepended unless it already starts with the decoded check string.
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(tag);
        }
        // Called from here, so the walk passes buildTag and the calling log method before reaching
        // the first outside frame.
        StackTraceElement callerElement = getCallerElement();
        if (callerElement != null) {
            tag = tag.concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(String.valueOf(callerElement.getFileName())).concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(String.valueOf(callerElement.getLineNumber())).concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void logErrorWithTagToSink(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (debugEnabled) {
            // Same toast-then-log order as logErrorToSink, but with the caller's own tag.
            ToastUtil.showLongToast(SdkBootstrap.getApplication(), message);
        }
        logErrorWithTag(tag, message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logSilentMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to logSilentWithTag with the decoded default tag; neither method reads
        // debugEnabled.
        logSilentWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
