package unnamed;

import android.content.Context;

/**
 * The preset/position config service: the config of a position, shown marks, and whether an ad may show.
 */
public interface AdController3 {

    PositionConfigHolder requestAd(String positionId, boolean checkPreference);

    void markShown(String positionId, int positionType);

    PositionConfigHolder getAdResult(String positionId, int positionType);

    void init(Context context);

    boolean isAdAllowed(String positionId);
}
