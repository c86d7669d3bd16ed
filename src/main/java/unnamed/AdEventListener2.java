package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Makes the view an ad slot shows its ad in: by ad style, in the given parent, for the ad's data.
 */
public interface AdEventListener2 {

    AdRenderer createAdView(int adStyle, Context context, ViewGroup parent, BaseAdController<?> adController);
}
