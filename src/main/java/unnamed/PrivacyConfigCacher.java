/*
 * Stores a privacy message for one category, but only while the privacy policy has not yet been
 * accepted. The caller's category is matched against a JSON list of PrivacyConfigBean entries read
 * from an app asset. The first entry whose categoryIn equals it is formatted from categoryOut and
 * content and written to an MMKV instance. The asset read, the parsing and the write all happen
 * inside a task handed to TaskExecutor.submit.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigCacher {

    public static void cachePrivacyConfig(String category) {
        long startTime = System.currentTimeMillis();

        // TextUtils.isEmpty is true for both null and "", so a missing category or an accepted
        // policy means nothing is read or stored.
        if (PrivacyPolicyManager.getInstance().isPolicyAccepted() || TextUtils.isEmpty(category)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716171616591L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The lambda captures category; all asset I/O, parsing and storage happen in this task
        // rather than in the calling method.
        TaskExecutor.submit(() -> {
            long startTime2 = System.currentTimeMillis();

            String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null asset string skips parsing, so nothing is stored and no error is reported.
            if (null != json) {
                try {
                    // A parse failure, or a null list making the loop throw, lands in the catch
                    // below and leaves any stored value untouched.
                    List<PrivacyConfigBean> list = JSON.parseArray(json, PrivacyConfigBean.class);
                    for (PrivacyConfigBean bean : list) {
                        // Null beans are skipped, and category.equals means a bean with a null
                        // categoryIn never matches. The break makes the first match win over later
                        // duplicates.
                        if (null != bean && category.equals(bean.categoryIn)) {
                            // categoryOut is passed as the first format argument and content as
                            // the second, so the format string's placeholders must follow that
                            // order.
                            String formatMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.categoryOut, bean.content);
                            // The key is fixed, so each successful call overwrites the message
                            // from any earlier category.
                            MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), formatMsg);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            long elapsedTime2 = System.currentTimeMillis() - startTime2;
            if (elapsedTime2 > 1716171616591L) {
                System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616591L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
