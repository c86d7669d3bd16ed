package unnamed;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Baidu feed ad loader: a retry with no ad view shown does not crash when there is no ad to reload. */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdLoaderTest {

    @Test
    public void retryWithoutAnActivityDoesNotCrash() {
        // a container outside any activity: the loader starts no ad
        BaiduAdLoader loader = new BaiduAdLoader(new FrameLayout(RuntimeEnvironment.getApplication()), new StringValue("ad"));

        loader.retryLoad();
    }
}
