package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The view that shows a native ad: its root and image views, the ad data it shows, and the switches
 * for visibility, the close button and touch interaction.
 */
public interface AdRenderer {

    Context getContext();

    <T extends ViewGroup> T getRootView();

    ImageView getImageView();

    void setNativeDate(BaseAdController<?> adController);

    void setVisible(boolean visible);

    void setCloseVisible(boolean visible);

    void setInteractive(boolean interactive);
}
