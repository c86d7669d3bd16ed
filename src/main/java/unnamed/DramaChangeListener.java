package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** When the episode played changed: shows the drama notification again (vibrating, no sound). */
public class DramaChangeListener implements Function1<Integer, Unit> {

    private final DramaNotificationManagement owner;

    public DramaChangeListener(DramaNotificationManagement owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke(Integer sourceType) {
        return owner.onVibrateStatusCallback(sourceType);
    }
}
