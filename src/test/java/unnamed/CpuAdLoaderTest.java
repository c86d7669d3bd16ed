package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talratra.guang.content.base.model.ContentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** Baidu content lists: a new loader still has its first load to report. */
@RunWith(RobolectricTestRunner.class)
public class CpuAdLoaderTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aNewLoaderStillHasItsFirstLoadToReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the content module, registered by the app under hidden class names
        Field field = ModuleRegistry2.class.getDeclaredField("modules");
        field.setAccessible(true);
        Map<String, SdkInitializer2> modules = (Map<String, SdkInitializer2>) field.get(null);
        SdkInitializer2 module = new ContentLoaderFactory.DefaultContentLoaderFactory();
        module.init(app, null);
        modules.put(ContentLoaderFactory.class.getCanonicalName(), module);
        ContentConfig config = new ContentConfig();
        config.sourceId = "app";
        try {
            CpuAdLoader loader = new CpuAdLoader(app,
                    new ContentAdRequestBuilder(ViewConfig.newBuilder("k").build(), config, "1090"), null);

            assertTrue(CpuAdLoader.isLoading(loader)); // onAdLoaded sends the first-load event only while this holds
        } finally {
            modules.remove(ContentLoaderFactory.class.getCanonicalName());
        }
    }
}
