/*
 * Removes the SdkInfo module from the static module registry, clears the cached androidId, and
 * calls getUniqueId. The test passes when no exception is thrown.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Device ids the requests carry. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void uniqueIdWithoutSdkInfoModuleDoesNotCrash() {
        Map<String, AppModule> modules = ReflectionHelpers.getStaticField(ModuleRegistry.class, "moduleInstances");
        AppModule sdkInfo = modules.remove(SdkInfo.class.getCanonicalName());
        // Clearing the field leaves no id cached by an earlier test for the call to return.
        ReflectionHelpers.setStaticField(DeviceInfo.class, "androidId", null);
        try {
            DeviceInfo.getUniqueId(RuntimeEnvironment.getApplication());
        } finally {
            // The module is put back only if it had been registered, so the registry ends as it
            // began.
            if (sdkInfo != null) {
                modules.put(SdkInfo.class.getCanonicalName(), sdkInfo);
            }
        }
    }
}
