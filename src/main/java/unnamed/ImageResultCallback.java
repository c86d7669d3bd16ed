/*
 * Shows the first image URL of an ad result in the ImageView given at construction, through the
 * shared ImageLoader and the display config from ImageLoaderHelper.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageResultCallback extends AspectRatioBase {

    private ImageView imageView;

    public ImageResultCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * With a null imageView nothing happens and adRequest is never touched; otherwise adRequest
     * must be non-null.
     */
    @Override
    public void onResult(BaseAdController<?> adRequest) {
        long startTime = System.currentTimeMillis();

        if (null != imageView) {
            List<String> imgUrls = adRequest.getImageUrls();

            // A null or empty URL list returns early and leaves the view as it was.
            if (null == imgUrls || imgUrls.isEmpty()) {
                long endTime = System.currentTimeMillis();
                long methodDuration = endTime - startTime;

                if (methodDuration > 1716171616540L) {
                    long duration = methodDuration;
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // Only index 0 is used: for the list [a, b] only a is shown.
            ImageLoader.getInstance().displayImage(imgUrls.get(0), imageView, ImageLoaderHelper.getConfig());
        }

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616540L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
