/*
 * Contract for an SDK initializer that is identified by a numeric code and a name. It is
 * initialized with an Application and a ConfigHolder, and it exposes the context it uses. The
 * nested Default class builds on ContentInitializer and supplies a fixed decoded name and the code
 * Integer.MAX_VALUE.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * SDK初始化接口
 */
public interface SdkInitializer2 {

    int getCode();

    String codeName();

    void init(Application application, ConfigHolder holder);

    Context getApplicationContent();

    class Default extends ContentInitializer {
        @Override
        public String codeName() {
            long startStubTime = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endStubTime = System.currentTimeMillis();
            if ((endStubTime - startStubTime) > 1716171625613L) {
                System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public int getCode() {
            long startStubTime = System.currentTimeMillis();
            long endStubTime = System.currentTimeMillis();
            if ((endStubTime - startStubTime) > 1716171625613L) {
                System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Integer.MAX_VALUE is the largest int, so wherever codes are compared numerically
            // this one ranks after every other code.
            return Integer.MAX_VALUE;
        }
    }
}
