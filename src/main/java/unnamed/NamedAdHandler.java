/*
 * Ad controller whose only state is the name given at construction. getSourceName returns that
 * name, doInit does nothing with the context or config, and both type checks return false for
 * every ad type.
 */
package unnamed;

import android.content.Context;

public class NamedAdHandler extends AdBaseController {

    /**
     * This is not final, but the shown code only sets it in the constructor.
     */
    private String name;

    /**
     * The name is kept as given, including null, and returned unchanged by getSourceName.
     */
    public NamedAdHandler(String name) {
        this.name = name;
    }

    @Override
    public void doInit(Context context, AdConfig3 entity) {
        long signature = System.currentTimeMillis();
        
        
        long usedTime = System.currentTimeMillis() - signature;
        if (usedTime > 1716171616305L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportedType(int adType) {
        long signature = System.currentTimeMillis();
        
        boolean result = false;
        
        long usedTime = System.currentTimeMillis() - signature;
        if (usedTime > 1716171616305L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSourceName() {
        long signature = System.currentTimeMillis();
        // If this controller is a loader's ad source, this name is the key
        // AdPoolCache.getIntervalSeconds looks up among a group's items.
        String result = name;
        
        long usedTime = System.currentTimeMillis() - signature;
        if (usedTime > 1716171616305L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canLoadType(int adType) {
        long signature = System.currentTimeMillis();
        boolean result = false;
        
        long usedTime = System.currentTimeMillis() - signature;
        if (usedTime > 1716171616305L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
