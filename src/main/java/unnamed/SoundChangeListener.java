package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the drama source type, once known, to the notification's sound status. */
public class SoundChangeListener implements Function1<Integer, Unit> {

    private final DramaNotificationManagement management;

    public SoundChangeListener(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer type) {
        return management.onSoundStatusCallback(type);
    }
}
