package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/** Opens the stream of an image for {@link ImageLoader}: from the network, a file, content or assets. */
public class ImageInputStreamLoader extends BaseImageDownloader {

    public ImageInputStreamLoader(Context context) {
        super(context);
    }
}
