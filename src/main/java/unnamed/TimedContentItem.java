/*
 * Wraps another content item and answers each query shown here by forwarding it to that item.
 * Every call is timed with wall-clock milliseconds around the forwarded call. A console line is
 * printed only when the elapsed time is above a fixed constant. Every getter returns the wrapped
 * item's result unchanged. onClick also reports the click to the SensorsData auto-track helper
 * after the wrapped item has handled it. The only state is the wrapped reference, which is set
 * once at construction, and no call order is required.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * Wraps a content item, forwards every call to it and prints the elapsed time
 * when a call takes longer than the threshold.
 */
public class TimedContentItem implements ContentInfo, ContentItem {
    /**
     * The single wrapped item that receives every query and event. It is final and assigned only
     * in the constructor, so it cannot be swapped later.
     */
    private final ContentItem delegate;

    /**
     * No null check is made here. A null delegate therefore fails with a NullPointerException at
     * the first forwarded call, not at construction.
     */
    public TimedContentItem(ContentItem delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<String> getTags() {
        // System.currentTimeMillis is wall-clock time, so a system clock change during the
        // delegate call can shrink, inflate or negate the measured difference. A negative duration
        // never passes the comparison below.
        long start = System.currentTimeMillis();
        // If the delegate throws, the exception propagates before the duration is computed, so
        // failing calls are never timed or printed.
        List<String> result = delegate.getTags();
        // Worked example: a start of 1000 and an end of 1250 give a duration of 250 ms, which is
        // then compared against the constant.
        long duration = System.currentTimeMillis() - start;
        // The comparison is strict, so a duration exactly equal to the constant prints nothing.
        // The result is returned either way, so logging never changes what callers receive.
        if (duration > 1716171616973L) {
            // The message is the duration followed by a decoded suffix. Concatenation and decoding
            // happen only inside this branch, so calls under the threshold pay no formatting cost.
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The list is returned exactly as the delegate produced it, with no copy made here.
        // Callers therefore share that list with the wrapped item.
        return result;
    }

    @Override
    public String getAppPackageName() {
        long start = System.currentTimeMillis();
        String result = delegate.getAppPackageName();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getAppPermissionUrl() {
        long start = System.currentTimeMillis();
        String result = delegate.getAppPermissionUrl();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getAppPrivacyUrl() {
        long start = System.currentTimeMillis();
        // Same measure-then-compare pattern as getTags. The URL string from the delegate,
        // including a null one, is passed through unchanged.
        String result = delegate.getAppPrivacyUrl();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getAppPublisher() {
        long start = System.currentTimeMillis();
        String result = delegate.getAppPublisher();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getAppVersion() {
        long start = System.currentTimeMillis();
        String result = delegate.getAppVersion();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getAuthor() {
        long start = System.currentTimeMillis();
        String result = delegate.getAuthor();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public int getCommentCount() {
        long start = System.currentTimeMillis();
        // Primitive int results pass straight through without boxing. Only the elapsed time, not
        // the count itself, feeds the threshold check.
        int result = delegate.getCommentCount();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = delegate.getLabel();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String result = delegate.getTitle();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public ContentType getType() {
        long start = System.currentTimeMillis();
        // The enum constant from the delegate is returned as is. No mapping between content types
        // happens in this wrapper.
        ContentType result = delegate.getType();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getUpdateTime() {
        long start = System.currentTimeMillis();
        String result = delegate.getUpdateTime();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public int getVideoDuration() {
        long start = System.currentTimeMillis();
        int result = delegate.getVideoDuration();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public boolean isVideo() {
        long start = System.currentTimeMillis();
        // The boolean passes through unmodified, so any logic deciding whether the item is a video
        // stays in the delegate.
        boolean result = delegate.isVideo();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getContent() {
        long start = System.currentTimeMillis();
        String result = delegate.getContent();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public int getLikeCount() {
        long start = System.currentTimeMillis();
        int result = delegate.getLikeCount();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public long getPublishTime() {
        long start = System.currentTimeMillis();
        // Both result and duration are long here but unrelated. Only the difference of the two
        // clock readings is compared, never the returned publish time.
        long result = delegate.getPublishTime();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        List<String> result = delegate.getImageUrls();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = delegate.getDescription();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getSource() {
        long start = System.currentTimeMillis();
        String result = delegate.getSource();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getCoverUrl() {
        long start = System.currentTimeMillis();
        String result = delegate.getCoverUrl();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public InfoType getInfoType() {
        long start = System.currentTimeMillis();
        // Forwarded like the other getters. This class adds no behaviour that depends on which
        // info type comes back.
        InfoType result = delegate.getInfoType();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long start = System.currentTimeMillis();
        // The delegate handles the click first, and the tracker runs afterwards. If the delegate
        // throws, trackViewOnClick is skipped and nothing is printed.
        delegate.onClick(v);
        // This call sits between the two clock reads, so its cost is included in the measured
        // duration for clicks.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Unlike the getters, this duration covers two calls: the delegate's handler and the
        // tracking call.
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onImpression(View v) {
        long start = System.currentTimeMillis();
        // No tracking call follows here, unlike onClick. The measured time therefore covers only
        // the delegate's impression handling.
        delegate.onImpression(v);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171616973L) {
            // Same strict threshold and message as every other method. Nothing is returned, so
            // printing is the only visible effect of the timing.
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
