package unnamed;

/** Exposure of a drama card: reported once when the card is fully on screen. */
public class ExposureTracker {

    public static void track(DramaItem dramaItem, String moduleName, int moduleOrder) {
        DramaTracker.trackModuleShow(dramaItem, moduleName, moduleOrder, null);
    }
}
