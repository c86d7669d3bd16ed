/*
 * Fallback ad policy that reports itself as running yet answers false for every ad type in both
 * type checks. Its init does nothing, and its source name is a decoded constant.
 */
package unnamed;

import android.content.Context;

/**
 * @Describe：默认广告策略实现
 */
public class DefaultAdPolicy extends AdBaseController {

    @Override
    public void doInit(Context context,AdConfig3 config) {
    }

    @Override
    public boolean isRunning() {
        return true;
    }

    /**
     * 默认不支持任何类型的广告
     */
    @Override
    public boolean isSupportedType(int adType) {
        return false;
    }

    @Override
    public String getSourceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoadType(int adType) {
        return false;
    }


}
