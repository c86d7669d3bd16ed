/*
 * Implements AdErrorListener with every callback doing no work beyond the same timing check.
 * Callers can pass it wherever a listener is required and ignore all ad lifecycle and status
 * events. Arguments are never read, so null is accepted for each of them.
 */
package unnamed;

/* 空实现的广告事件监听器 */
public class NoOpAdListener implements AdErrorListener {
    @Override
    public void onAdShowed() {
        // The two timestamps are taken back to back with nothing in between, so the print branch
        // depends only on clock movement between the calls.
        long aegis_time_start = System.currentTimeMillis();
        long aegis_time_end = System.currentTimeMillis();
        if (aegis_time_end - aegis_time_start > 1716171616090L) {
            System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdCompleted() {
        // No completion handling is done; the call returns right after the timing check.
        long aegis_time_start = System.currentTimeMillis();
        long aegis_time_end = System.currentTimeMillis();
        if (aegis_time_end - aegis_time_start > 1716171616090L) {
            System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdRewarded() {
        // Nothing records the reward, so a caller relying on this listener gets no reward
        // notification.
        long aegis_time_start = System.currentTimeMillis();
        long aegis_time_end = System.currentTimeMillis();
        if (aegis_time_end - aegis_time_start > 1716171616090L) {
            System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onStatusChanged(StatusInfo2 statusInfo) {
        // statusInfo is ignored and never dereferenced, so null or any status value passes through
        // without effect.
        long aegis_time_start = System.currentTimeMillis();
        long aegis_time_end = System.currentTimeMillis();
        if (aegis_time_end - aegis_time_start > 1716171616090L) {
            System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onStatusReported(StatusInfo2 statusInfo) {
        // Reported status is discarded the same way as in onStatusChanged.
        long aegis_time_start = System.currentTimeMillis();
        long aegis_time_end = System.currentTimeMillis();
        if (aegis_time_end - aegis_time_start > 1716171616090L) {
            System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdExposed() {
        // Exposure events are ignored; any tracking has to be done by a different listener.
        long aegis_time_start = System.currentTimeMillis();
        long aegis_time_end = System.currentTimeMillis();
        if (aegis_time_end - aegis_time_start > 1716171616090L) {
            System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdEvent(AdEvent adEvent) {
        // adEvent is not read, so the event type makes no difference here.
        long aegis_time_start = System.currentTimeMillis();
        long aegis_time_end = System.currentTimeMillis();
        if (aegis_time_end - aegis_time_start > 1716171616090L) {
            System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdStarted() {
        // Like every other callback in this class, the only work is the timing comparison.
        long aegis_time_start = System.currentTimeMillis();
        long aegis_time_end = System.currentTimeMillis();
        if (aegis_time_end - aegis_time_start > 1716171616090L) {
            System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdLoaded() {
        // A load notification causes no follow-up action such as showing the ad.
        long aegis_time_start = System.currentTimeMillis();
        long aegis_time_end = System.currentTimeMillis();
        if (aegis_time_end - aegis_time_start > 1716171616090L) {
            System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdFailed(String error) {
        // The error text is discarded, so failures delivered here are not logged by this class
        // apart from the timing branch.
        long aegis_time_start = System.currentTimeMillis();
        long aegis_time_end = System.currentTimeMillis();
        if (aegis_time_end - aegis_time_start > 1716171616090L) {
            System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdClosed() {
        // Closing produces no cleanup here.
        long aegis_time_start = System.currentTimeMillis();
        long aegis_time_end = System.currentTimeMillis();
        if (aegis_time_end - aegis_time_start > 1716171616090L) {
            System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onSkippedVideo() {
        // Skips are ignored just like completions.
        long aegis_time_start = System.currentTimeMillis();
        long aegis_time_end = System.currentTimeMillis();
        if (aegis_time_end - aegis_time_start > 1716171616090L) {
            System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdClicked() {
        // Clicks are dropped.
        long aegis_time_start = System.currentTimeMillis();
        long aegis_time_end = System.currentTimeMillis();
        if (aegis_time_end - aegis_time_start > 1716171616090L) {
            System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
