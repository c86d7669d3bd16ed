/*
 * Helpers that turn resources, drawables and views into bitmaps, and that build simple generated
 * drawables: tinted, radial gradient, rounded rectangle and two-color layers. View capture runs
 * captureView → viewToBitmap → createBitmapSafe, and cropViewBitmap copies a sub-rectangle of that
 * capture into a second bitmap. Allocation through createBitmapSafe retries after a GC on
 * OutOfMemoryError and returns null if it still fails, so callers of the capture and crop paths
 * must handle null. viewToBitmap draws through one static Canvas shared by all threads and
 * synchronizes on it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public class BitmapUtils {

    private static final String EMPTY_TAG = "";
    /**
     * Reused by every viewToBitmap call. It is bound to the target bitmap only inside a
     * synchronized block and unbound afterwards, so concurrent captures cannot draw into each
     * other's bitmaps.
     */
    private static final Canvas SCRATCH_CANVAS = new Canvas();

    public static ColorFilter applyColorFilter(Drawable drawable, @ColorInt int color) {
        // The opaque-black multiplier zeroes each pixel's RGB, and the add term then sets it to
        // color's RGB, so the drawable becomes a flat silhouette in that color with alpha
        // unchanged. The filter is returned even when drawable is null, so it can be applied
        // elsewhere.
        LightingColorFilter lightingColorFilter =
                new LightingColorFilter(Color.argb(255, 0, 0, 0), color);
        if (drawable != null) {
            drawable.setColorFilter(lightingColorFilter);
        }
        return lightingColorFilter;
    }

    /**
     * 用于将一个Drawable资源转换为Bitmap
     */
    public static Bitmap resourceToBitmap(Context context, @DrawableRes int drawableId) {
        Drawable drawable = loadDrawable(context, drawableId);
        if (drawable != null) {
            // The bitmap takes the drawable's intrinsic size in ARGB_8888, and bounds are set to
            // fill it before drawing.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /***
     * 创建渐变色的背景
     * @param outColor 渐变起始颜色
     * @param centerColor 渐变结束颜色
     * @param radius 渐变半径
     * @param cenX x轴中心点位置
     * @param cenY y轴中心点位置
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static GradientDrawable createGradientDrawable(
            @ColorInt int outColor, @ColorInt int centerColor, int radius,
            @FloatRange(from = 0f, to = 1f) final float cenX, @FloatRange(from = 0f, to = 1f) final float cenY) {
        GradientDrawable drawable = new GradientDrawable();
        // For a radial gradient, the first color is placed at the center point and the second at
        // the radius.
        drawable.setColors(new int[]{outColor, centerColor});
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        drawable.setGradientRadius(radius);
        // cenX and cenY are fractions of the bounds, so 0.5, 0.5 centers the gradient.
        drawable.setGradientCenter(cenX, cenY);
        return drawable;
    }

    public static Bitmap viewToBitmap(final View view, final float scale) {
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            // Returns the drawable's own bitmap, not a copy, so the caller must not recycle it;
            // cropViewBitmap checks for this case.
            if (drawable != null && drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        // Capturing clears the view's focus as a side effect.
        view.clearFocus();
        // Scaled sizes are truncated: a 301×200 view at scale 0.5 gives a 150×100 bitmap.
        final Bitmap bitmap =
                createBitmapSafe(
                        (int) (view.getWidth() * scale),
                        (int) (view.getHeight() * scale),
                        Bitmap.Config.ARGB_8888, 1);
        if (bitmap != null) {
            synchronized (SCRATCH_CANVAS) {
                SCRATCH_CANVAS.setBitmap(bitmap);
                // save/restore keeps the scale from carrying over to the next capture on the
                // shared canvas. White is filled first, so transparent parts of the view come out
                // white.
                SCRATCH_CANVAS.save();
                SCRATCH_CANVAS.drawColor(Color.WHITE);
                SCRATCH_CANVAS.scale(scale, scale);
                view.draw(SCRATCH_CANVAS);
                SCRATCH_CANVAS.restore();
                // Unbinding lets the shared canvas drop its reference to the returned bitmap.
                SCRATCH_CANVAS.setBitmap(null);
            }
        }
        return bitmap;
    }

    public static BitmapDrawable createRoundRectDrawable(
            Resources resources, int width, int height, int roundPx, @ColorInt int fillColor) {
        // A new bitmap starts fully transparent, so in the rounded branch the area outside the
        // corners stays transparent.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        if (fillColor == 0) {
            fillColor = Color.TRANSPARENT;
        }
        // A positive radius draws an anti-aliased rounded rectangle; zero or a negative value
        // floods the whole bitmap.
        if (roundPx > 0) {
            final Paint paint = new Paint();
            paint.setAntiAlias(true);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);

            RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, (float) roundPx, (float) roundPx, paint);
        } else {
            canvas.drawColor(fillColor);
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, output);
        return bitmapDrawable;
    }

    /**
     * 创建Bitmap，内存不足时 GC 后重试
     *
     * @param width        图片的宽度
     * @param height       图片的高度
     * @param Config       像素模式
     * @param allowDegrade 允许重试的次数
     */
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config Config, int allowDegrade) {
        try {
            // allowDegrade counts extra attempts: 1 allows two createBitmap calls with a
            // System.gc() between them, and 0 or less allows one. The last failure returns null
            // instead of throwing.
            return Bitmap.createBitmap(width, height, Config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (allowDegrade > 0) {
                System.gc();
                return createBitmapSafe(width, height, Config, allowDegrade - 1);
            }
            return null;
        }
    }

    /**
     * 带有异常处理的加载Drawable的操作
     *
     * @param context     Context
     * @param drawableRes 需要加载的资源id
     */
    @Nullable
    public static Drawable loadDrawable(Context context, @DrawableRes int drawableRes) {
        try {
            return AppCompatResources.getDrawable(context, drawableRes);
        } catch (Exception e) {
            // Any load failure is logged with the resource id and name, and the method returns
            // null, so callers must null-check.
            Logger2.log(EMPTY_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + drawableRes + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getResources().getResourceName(drawableRes) + e.getMessage());
            return null;
        }
    }

    public static Bitmap cropViewBitmap(View view, int crop_left, int crop_top, int crop_right, int crop_bottom) {
        Bitmap v_bitmap = captureView(view);
        if (v_bitmap == null) {
            return null;
        }
        //  截取相应的bitmap区域
        Bitmap bmp = createBitmapSafe(view.getWidth() - crop_left - crop_right, view.getHeight() - crop_top - crop_bottom, Bitmap.Config.ARGB_8888, 1);
        if (bmp == null) {
            return null;
        }
        Canvas canvas = new Canvas(bmp);
        // Continuing that example, src is (10, 20, 170, 60), and dst maps it 1:1 to (0, 0, 160,
        // 40).
        Rect src = new Rect(crop_left, crop_top, view.getWidth() - crop_right, view.getHeight() - crop_bottom);
        Rect dst = new Rect(0, 0, view.getWidth() - crop_right - crop_left, view.getHeight() - crop_top - crop_bottom);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(v_bitmap, src, dst, null);
        // The intermediate capture is recycled unless it is an ImageView's own bitmap, which
        // viewToBitmap returns without copying.
        if (!(view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable)) {
            v_bitmap.recycle();
        }
        return bmp;
    }

    /**
     * 用于将一个Drawable转换为Bitmap
     * <p>
     * Bitmap bitmap = drawableToBitmap(drawable);
     *
     * @param drawable
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // As in viewToBitmap, this is the drawable's own bitmap, shared rather than copied.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables without a positive intrinsic size, such as those reporting -1, give null.
        if (width > 0 && height > 0) {
            try {
                Bitmap bitmap = Bitmap.createBitmap(width, height,
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 用于捕获一个view的内容，将其转换为Bitmap
     *
     * @param view
     * @return 返回一个view的Bitmap
     */
    public static Bitmap captureView(View view) {
        // Captures the view at full size, with the same null and shared-bitmap rules as
        // viewToBitmap.
        return viewToBitmap(view, 1.0f);
    }


    /**
     * Neither ShapeDrawable has a shape, so each fills its whole bounds as a rectangle. The second
     * layer draws over the first, and its inset leaves a startColor strip cornerRadius pixels
     * tall: at the top when argb is true, at the bottom otherwise. With a height of 100, a radius
     * of 10 and argb true, rows 0–10 show startColor.
     */
    public static LayerDrawable createTwoColorLayer(@ColorInt int startColor, @ColorInt int color_4D, int cornerRadius, boolean argb) {
        ShapeDrawable topLayer = new ShapeDrawable();
        topLayer.getPaint().setStyle(Paint.Style.FILL);
        topLayer.getPaint().setColor(startColor);

        ShapeDrawable bottomLayer = new ShapeDrawable();
        bottomLayer.getPaint().setStyle(Paint.Style.FILL);
        bottomLayer.getPaint().setColor(color_4D);

        // Create an array to point to the drawable layers array.
        Drawable[] layers = {topLayer, bottomLayer};
        // Create a LayerDrawable using the Drawable array.
        LayerDrawable layerDrawable = new LayerDrawable(layers);

        // Inset the second layer at the top or at the bottom,
        // so that part of the first layer stays visible.
        layerDrawable.setLayerInset(1, 0, argb ? cornerRadius : 0, 0, argb ? 0 : cornerRadius);

        return layerDrawable;
    }
}
