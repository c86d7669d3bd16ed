/*
 * Opens an MMKV instance whose id is the given id with a per-process prefix in front. The prefix
 * comes from the current process name and is kept in a static field, so every later call reuses
 * it.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvManager2 {
    /**
     * Null until first use. It is empty when the process name lacks the decoded marker, which
     * leaves ids unchanged in that process.
     */
    private static String processSuffix;

    public static MMKV getMmkv(String mmkvId) {
        long currentTimeMillis = System.currentTimeMillis();
        // The prefix has to be known before the id is built, so the first call fills it in.
        initProcessSuffix();
        MMKV mmkvWithID = MMKV.mmkvWithID(processSuffix + mmkvId);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkvWithID;
    }

    // Derives a per-process prefix for MMKV ids from the current process name, once
    private static void initProcessSuffix() {
        long currentTimeMillis = System.currentTimeMillis();
        if (processSuffix != null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171617430L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        // A process whose name lacks the decoded marker gets an empty prefix, which is non-null
        // and is therefore kept just like a real one.
        if (!currentProcessName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processSuffix = "";
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716171617430L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // replaceAll treats its first argument as a regular expression. The rewritten name with a
        // decoded suffix appended becomes the prefix.
        processSuffix = currentProcessName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716171617430L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
