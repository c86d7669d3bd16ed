package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * Carries out what the user chose in the open-or-install dialog of an app ad (install or open).
 */
public interface AppActionHandler {

    void performAction(GdtApkType.Type type);

    void performActionDefault(GdtApkType.Type type);
}
