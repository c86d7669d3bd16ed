/*
 * Parses a decoded JSON string into a BottomAdPoolConfig, passes it synchronously to the callback,
 * and times both steps together.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolLoader {

    private final String configJson = StringDecoder.decode(new byte[]{

    }, new byte[]{

    });

    public void loadConfig(ResultCallback3<BottomAdPoolConfig> callback) {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // With a null callback, the config is still parsed but then discarded.
        if (callback != null) {
            callback.onSuccess(config);
        }
        // The measured time includes the callback's own work.
        long spaceTime = System.currentTimeMillis() - start;
        if (spaceTime > 1716171616219L) {
            System.out.println(spaceTime +
                    StringDecoder.decode(new byte[]{

                    }, new byte[]{

                    })
            );
        }
    }
}
