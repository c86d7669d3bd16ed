/*
 * Supplies the view slots of a list-style native ad on top of BaseNativeAdView and resolves each
 * one by id in the inherited rootView. Only the banner container, description, close view and ad
 * button are provided; the title, image, action button, tag and logo getters return null.
 * setupBanner renders the banner image into the container from getBannerContainer. The whole root
 * view serves as the ad button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class VideoListAdView extends BaseNativeAdView {

    /**
     * The class adds no state of its own, and every lookup uses the inherited rootView.
     */
    public VideoListAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616586L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        // There is no separate title slot; the view with id title is handed out by
        // getDescriptionView instead.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616586L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupBanner() {
        long start = System.currentTimeMillis();
        // BannerImageRender gets the image_container group; if the layout lacks that id, the
        // renderer is handed null.
        setBannerRender(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616586L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The result is cast to ViewGroup, so image_container must be a container in the layout,
        // or this throws ClassCastException.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.image_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616586L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616586L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        // There is no separate action button; the button role goes to getAdButtonView, which
        // returns the whole root.
        return null;
    }

    @NonNull
    @Override
    public View getAdButtonView() {
        long start = System.currentTimeMillis();
        // Returning the root rather than a child makes the entire list item the ad button;
        // @NonNull holds as long as rootView was set.
        ViewGroup root = this.rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616586L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616586L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        // Every id looked up in this class must exist in this list-item layout for the non-null
        // getters to return views.
        int layoutResId = R.layout.yg_sdk_video_home_list_ad_item;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616586L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The view with id title fills the description slot while getTitleView returns null, so
        // callers that set a description write into this view.
        TextView view = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616586L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // The lookup returns null if the layout has no close_btn.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616586L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616586L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        // This item has no logo slot.
        return null;
    }
}
