/*
 * Checks that mergeUrlParams keeps the query the URL already has and appends a config key it
 * lacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UrlParamMergerTest {

    @Test
    public void appendsConfigParamsTheUrlLacksAndKeepsItsOwn() {
        String merged = UrlParamMerger.mergeUrlParams("https://drama.test/page?a=1",
                Collections.singletonMap("channel", "x y"));
        Uri uri = Uri.parse(merged);
        assertEquals("1", uri.getQueryParameter("a"));
        // The space only survives if the value is encoded when merged, since getQueryParameter
        // decodes it.
        assertEquals("x y", uri.getQueryParameter("channel"));
    }
}
