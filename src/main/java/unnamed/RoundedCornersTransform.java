/*
 * Glide bitmap transformation that centre-crops an image to the requested size, then rounds its
 * corners by the radius given at construction.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 自定义图片圆角
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String TRANSFORM_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final byte[] ID_BYTES = StringDecoder.decode(new byte[]{}, new byte[]{}).getBytes(Key.CHARSET);
    private final int radius;

    public RoundedCornersTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object obj) {
        // Any two instances compare equal and share one hash and one disk cache key, so Glide
        // treats them as the same transformation when caching.
        return obj instanceof RoundedCornersTransform;
    }

    @Override
    public int hashCode() {
        return TRANSFORM_ID.hashCode();
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corner radius is applied to the final output size rather than
        // to the source bitmap.
        toTransform = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
