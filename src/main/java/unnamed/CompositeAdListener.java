/*
 * Fans each ad lifecycle callback out to an optional primary AdListener4 and then to every
 * non-null entry of a listener list, always in that order. Callbacks that exist only on
 * AdErrorListener (onAdEvent, onAdConfigured, onAdLoadRequested) reach a target only when it also
 * implements AdErrorListener, which is checked with instanceof each time. onAdPrepared does not
 * forward directly: it builds a StatusInfo2 and routes it through onAdLoadRequested, which then
 * calls onAdPrepared on every target. The primary listener can be swapped at any time, while the
 * list reference is fixed at construction and held as given. Every method also times itself and
 * prints only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import java.util.List;

/**
 * 将回调分发到主监听器和其他附加监听器的类。
 */
public class CompositeAdListener implements AdErrorListener {

    /**
     * 主监听器。
     */
    private AdListener4 primaryListener;
    /**
     * 同样需要接收回调的其他监听器。
     */
    private final List<AdListener4> listeners;

    /**
     * Starts with no primary listener, so only the list receives callbacks until
     * setPrimaryListener is called; a null list is accepted because every dispatch checks it
     * first.
     */
    public CompositeAdListener(List<AdListener4> listeners) {
        this(null, listeners);
    }

    /**
     * Only callbacks dispatched after this assignment see the new listener; passing null leaves
     * dispatch to the list alone.
     */
    public void setPrimaryListener(AdListener4 primaryListener) {
        long startTime = System.currentTimeMillis();
        this.primaryListener = primaryListener;
        // The elapsed time of the body is compared against a fixed threshold and printed only
        // above it, so normally nothing is printed.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Either argument may be null; the list is stored by reference, so entries added to it later
     * by the caller also receive callbacks.
     */
    public CompositeAdListener(AdListener4 primaryListener, List<AdListener4> listeners) {
        this.primaryListener = primaryListener;
        this.listeners = listeners;
    }

    @Override
    public void onAdExposed() {
        long startTime = System.currentTimeMillis();
        // The primary listener is notified before any list entry; an exception thrown by any
        // target propagates out and the remaining targets, plus the timing check, are skipped.
        if (primaryListener != null) {
            primaryListener.onAdExposed();
        }
        if (listeners != null) {
            // Null entries are skipped, so a list such as [a, null, b] notifies a and then b.
            for (AdListener4 item : listeners) {
                if (item != null) {
                    item.onAdExposed();
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPrepared() {
        long startTime = System.currentTimeMillis();
        // A status with code -500 and an empty message is built here; onAdLoadRequested then gives
        // it to every AdErrorListener target and calls onAdPrepared on every target, so plain
        // AdListener4 targets see only onAdPrepared.
        StatusInfo2 error = new StatusInfo2();
        error.setCode(-500);
        error.setMessage("");
        onAdLoadRequested(error);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdEvent(AdEvent event) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            // Targets that are only AdListener4 silently miss this event, since the method exists
            // only on AdErrorListener.
            if (primaryListener instanceof AdErrorListener) {
                ((AdErrorListener) primaryListener).onAdEvent(event);
            }
        }
        if (listeners != null) {
            for (AdListener4 item : listeners) {
                if (item != null) {
                    if (item instanceof AdErrorListener) {
                        ((AdErrorListener) item).onAdEvent(event);
                    }
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPaused() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdPaused();
        }
        if (listeners != null) {
            for (AdListener4 item : listeners) {
                if (item != null) {
                    item.onAdPaused();
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdConfigured(StatusInfo2 error) {
        long startTime = System.currentTimeMillis();
        // The same StatusInfo2 instance is handed to every AdErrorListener target, so a change
        // made by one target is visible to the next.
        if (primaryListener != null) {
            if (primaryListener instanceof AdErrorListener) {
                ((AdErrorListener) primaryListener).onAdConfigured(error);
            }
        }
        if (listeners != null) {
            for (AdListener4 item : listeners) {
                if (item != null) {
                    if (item instanceof AdErrorListener) {
                        ((AdErrorListener) item).onAdConfigured(error);
                    }
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReleased() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdReleased();
        }
        if (listeners != null) {
            for (AdListener4 item : listeners) {
                if (item != null) {
                    item.onAdReleased();
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoadRequested(StatusInfo2 error) {
        long startTime = System.currentTimeMillis();
        // For each target the error callback runs before onAdPrepared, and onAdPrepared runs for
        // every non-null target whether or not it implements AdErrorListener.
        if (primaryListener != null) {
            if (primaryListener instanceof AdErrorListener) {
                ((AdErrorListener) primaryListener).onAdLoadRequested(error);
            }
            // The call goes to the target's onAdPrepared, not to this class's own, so no dispatch
            // loops back through onAdPrepared here.
            primaryListener.onAdPrepared();
        }
        if (listeners != null) {
            for (AdListener4 item : listeners) {
                if (item != null) {
                    if (item instanceof AdErrorListener) {
                        ((AdErrorListener) item).onAdLoadRequested(error);
                    }
                    item.onAdPrepared();
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdDestroyed() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdDestroyed();
        }
        if (listeners != null) {
            for (AdListener4 item : listeners) {
                if (item != null) {
                    item.onAdDestroyed();
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClicked();
        }
        if (listeners != null) {
            for (AdListener4 item : listeners) {
                if (item != null) {
                    item.onAdClicked();
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClosed();
        }
        if (listeners != null) {
            for (AdListener4 item : listeners) {
                if (item != null) {
                    item.onAdClosed();
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String error) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdFailed(error);
        }
        if (listeners != null) {
            for (AdListener4 item : listeners) {
                if (item != null) {
                    item.onAdFailed(error);
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener4 item : listeners) {
                if (item != null) {
                    item.onAdLoaded();
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdListener4 item : listeners) {
                if (item != null) {
                    item.onSkippedVideo();
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
