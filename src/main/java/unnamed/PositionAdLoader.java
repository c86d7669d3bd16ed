/*
 * Receives the result of fetching a position's config and turns it into one BaseListener callback,
 * posted through HandlerUtils.runOnMainThread. A non-empty config delivers the first entry's ad id
 * to onAdLoaded. An empty config or an error goes to dispatchLoad, which calls onError unless an
 * ad id was set earlier with setAdId; in that case that id is delivered instead. Errors are also
 * logged and reported as event type 3.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告资源位拉取广告源数据的回调
 */
public final class PositionAdLoader implements AdListener3 {
    /**
     * prefix holds the constructor's tag string and is put in front of every log message; the
     * separate tag field is the log tag.
     */
    private final String prefix;
    private final BaseListener listener;
    /**
     * tag stays null until setTag is called, so any log line before that goes out with a null tag.
     */
    private String tag;
    /**
     * This field is set only through setAdId; onPositionConfig passes its own id straight to the
     * listener and never stores it here.
     */
    private String adId;

    public PositionAdLoader(String tag, BaseListener listener) {
        this.prefix = tag;
        this.listener = listener;
    }

    /**
     * These static accessors are what the posted Runnables use, so they read the fields when the
     * Runnable runs rather than when it is posted.
     */
    public static BaseListener getListener(PositionAdLoader loader) {
        final long start = System.currentTimeMillis();
        BaseListener ret = loader.listener;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private void dispatchLoad(final int code, final String message) {
        final long start = System.currentTimeMillis();
        // With no listener, nothing is posted, so the result is dropped.
        if (listener == null) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final long start = System.currentTimeMillis();
                // adId is read on the main thread at run time, so a setAdId call between posting
                // and running changes the outcome. A null or empty id gives onError with the
                // original code and message.
                if (TextUtils.isEmpty(getAdId(PositionAdLoader.this))) {
                    getListener(PositionAdLoader.this).onError(code, message);
                } else {
                    getListener(PositionAdLoader.this).onAdLoaded(getAdId(PositionAdLoader.this));
                }
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616092L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdId(PositionAdLoader loader) {
        final long start = System.currentTimeMillis();
        String ret = loader.adId;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setAdId(String adId) {
        final long start = System.currentTimeMillis();
        this.adId = adId;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPositionConfig(PositionConfigBean response) {
        final long start = System.currentTimeMillis();
        // A null response, a null ad config list and an empty list all count as "no ad" and end in
        // dispatchLoad with code -1.
        if (response == null || response.getAdConfig() == null || response.getAdConfig().isEmpty()) {
            DebugLog.error(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 广告拉取为空返回逻辑。
            dispatchLoad(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        DebugLog.debugChunked(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 顺位逻辑
        final String adId = response.getAdConfig().get(0).getAdId();
        // Unlike dispatchLoad, this path never falls back to onError, so even a null id from the
        // config reaches onAdLoaded.
        if (listener != null) {
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    final long start = System.currentTimeMillis();
                    getListener(PositionAdLoader.this).onAdLoaded(adId);
                    final long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716171616092L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int code, String errMsg) {
        final long start = System.currentTimeMillis();
        DebugLog.error(tag, prefix + errMsg);
        // 数据拉取出错返回响应。
        EventReporter8.getInstance(SdkBootstrap.getApplication()).reportIntEvent(3, prefix, "", "", errMsg);
        // The caller's code and message go to onError unless an ad id was already set, in which
        // case onAdLoaded receives that id.
        dispatchLoad(code, errMsg);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String tag) {
        final long start = System.currentTimeMillis();
        this.tag = tag;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * onPositionConfig is a final no-op here, so subclasses get results only through onAdLoaded.
     * The default onError does nothing, so subclasses must override it to react to failures.
     */
    public abstract static class BaseListener implements AdListener3 {

        /**
         * 不可重写的空实现，广告源通过 {@link #onAdLoaded(String)} 返回。
         */
        @Deprecated
        @Override
        public final void onPositionConfig(PositionConfigBean response) {
            final long start = System.currentTimeMillis();
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616092L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onError(int code, String message) {
            final long start = System.currentTimeMillis();
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616092L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public abstract void onAdLoaded(String adId);
    }

}
