/*
 * Returns the MMKV instance that MmkvManager2 gives for an id, with the same elapsed-time check
 * used elsewhere.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvProvider {

    public static MMKV openMmkv(String id) {
        long start = System.currentTimeMillis();

        MMKV result = MmkvManager2.getMmkv(id);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716171616451L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
