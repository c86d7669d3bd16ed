/*
 * Implements ProgressListener, but none of the four callbacks uses its argument. Each one reads
 * the clock twice in a row, subtracts, and prints the difference plus a decoded suffix only if it
 * is greater than a fixed threshold.
 */
package unnamed;

/**
 * 空实现的进度监听器，仅做耗时检查
 */
public class TimingListener implements ProgressListener {

    @Override
    public void onMessage(String message) {

        // The two reads are back to back, so elapsed measures only the gap between them and not
        // any work done by the callback.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onProgress(int progress) {
        // The progress value is ignored, as are the message and error strings in the other
        // callbacks.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(String error) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
