/*
 * Implements Handler2 with callbacks that do nothing but time themselves, so a subclass can
 * override only the playback events it cares about.
 */
package unnamed;

/**
 * 视频播放回调适配器
 * Handler2 的空实现
 */
public class PlaybackCallbackAdapter implements Handler2 {
    @Override
    public void onStart() {
        // Nothing runs between taking this time and the elapsed-time check, so the measured
        // duration covers only the two clock reads.
        long enterTime = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - enterTime;
        // Prints the elapsed time with a decoded suffix only when it exceeds the fixed threshold;
        // every callback below repeats this check.
        if (elapsedTime > 1716171625633L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        // The pause event does no work here; override this in a subclass to react when playback
        // pauses.
        long enterTime = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1716171625633L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPlay() {
        // The play event is left empty, so a subclass that needs it must override this method.
        long enterTime = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1716171625633L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPageClose() {
        // The page-close event has no default action, and the base class keeps no state to clean
        // up.
        long enterTime = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1716171625633L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCompletion() {
        // The completion event has no default handling here.
        long enterTime = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1716171625633L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int what, String message) {
        long enterTime = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1716171625633L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
