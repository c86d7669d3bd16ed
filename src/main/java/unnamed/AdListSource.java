package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.Comparator;
import java.util.List;

/**
 * Gives the ad candidates of a position, ranked and sorted, for a list loader.
 */
public interface AdListSource {

    List<AdCandidate> assignRanks(List<AdCandidate> sortedCandidates);

    List<AdCandidate> getCandidates();

    void setPositionConfig(PositionConfigBean newPositionConfig);

    void setLogInfo(String tag, String prefix);

    void loadAds(ResultCallback4<List<AdCandidate>> callback);

    List<AdCandidate> prepareAds(List<AdCandidate> sortedCandidates);

    List<AdCandidate> sortAds(List<AdCandidate> candidates, Comparator<AdCandidate> comparator);

    /** Loads the candidates; the list goes to the callback. */
    default void showLoader(ResultCallback4<List<AdCandidate>> callback) {
        loadAds(callback);
    }
}
