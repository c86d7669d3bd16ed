package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;

/**
 * Runs the loads of a list of ad slots: starts them, tracks their results and picks what to show.
 */
public interface AdController4 {

    void setRequestId(String requestId);

    void destroy();

    void onLoadError(AdLoader loader, int errorCode);

    String describeLoader(AdLoader loader);

    void setTags(String logTag, String logPrefix, String debugTag);

    boolean isStarted();

    void start();

    void reset();

    void setSlots(List<AdCandidate> slots);

    void startLoadAll();

    boolean showLoader(AdLoader loader);

    void loadAsync(AdLoader loader, boolean blocking);

    boolean isHigherPriority(AdLoader oldLoader, AdLoader currentLoader);

    void onLoadSuccess(AdLoader loader, boolean isPreload);
}
