/*
 * Names an AbstractLoaderPool by a fixed channel and wraps each inherited pool operation with
 * elapsed-time measurement. Adding, removing, limiting and sizing all behave exactly as the
 * superclass does.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedChannelLoader extends AbstractLoaderPool {

    /**
     * Fixed at construction; getChannelName returns it unchanged, including null if null was
     * passed.
     */
    private final String channelName;

    public TimedChannelLoader(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        long now = System.currentTimeMillis();
        String channelName = this.channelName;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616303L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    /**
     * Passes the loader and the delayed flag straight to the superclass, so removal behaves
     * exactly as inherited.
     */
    @Override
    public void removeLoader(AdLoader loader, boolean delayed) {
        long now = System.currentTimeMillis();
        super.removeLoader(loader, delayed);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616303L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLimit(int limit) {
        long now = System.currentTimeMillis();
        // The limit is handed to the superclass as given, with no range check here, so zero or
        // negative values reach it unchanged.
        super.setLimit(limit);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616303L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getSafeSize() {
        long now = System.currentTimeMillis();
        // The superclass computes the safe size; the local named limit just carries that value
        // back unchanged.
        int limit = super.getSafeSize();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616303L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limit;
    }

    /**
     * The superclass decides whether the loader is accepted, and its boolean is returned as is.
     */
    @Override
    public boolean tryAddLoader(AdLoader loader) {
        long now = System.currentTimeMillis();
        boolean hasLoader = super.tryAddLoader(loader);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1716171616303L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }
}
