/*
 * Gets the ad component from the ComponentManager singleton and creates a layout ad controller for
 * a freshly set-up activity, using an empty JSON layout. After showAd it reads the layout params
 * of the request's container. An empty JSONObject carries no width or height keys, so both
 * dimensions are expected to be MATCH_PARENT.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdComponent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Web pages' layout ads: a layout that gives no width or height share puts the ad's frame over the whole page. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkProviderTest {

    @Test
    public void layoutWithoutSharesFillsThePage() {
        IAdComponent ads = ComponentManager.Companion.getInstance().getAdComponent();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout object stays empty, so neither a width share nor a height share is named.
        JSONObject layout = new JSONObject();

        AdController2 ad = ads.createLayoutAdController(page, layout, new AdListener());
        ads.showAd(page, layout, ad);

        ViewGroup.LayoutParams frame = ad.getRequest().getContainer().getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.height);
    }
}
