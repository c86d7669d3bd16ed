package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/** Told how an image load given to {@link ImageLoader#loadImage} ended. */
public interface ImageLoadCallback {

    void onLoadFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap bitmap);
}
