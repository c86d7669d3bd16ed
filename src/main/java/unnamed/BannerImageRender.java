/*
 * Places an ad's creative into a host container and resizes the container or the creative to fit
 * it. When the ad has no view of its own, the first image URL is loaded into a newly created,
 * possibly rounded ImageView, with one retry on failure. The decoded bitmap is then shown on the
 * container's queue, and the container height is set from the bitmap's aspect ratio. When the ad
 * supplies its own view, that view is re-parented into the container. A one-shot or repeating
 * global-layout listener then fits it once real sizes are known. Shared state such as the retry
 * count, the layout guard and the listener flag lives on the renderer, so one instance is meant to
 * serve one bind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片绑定
 */
public class BannerImageRender extends AspectRatioBase {

    public static final int STYLE_DEFAULT = 1;
    public static final String TAG = StringFog.decrypt(new byte[]{}, new byte[]{});
    /**
     * Set once displayBitmap has registered its deferred layout listener, so repeated calls with a
     * zero-width container add at most one listener per renderer.
     */
    private boolean listenerAttached = false;
    /**
     * Counts deferred re-runs of displayBitmap; only the caller that sees 0 from getAndIncrement
     * re-applies the bitmap, so the deferred path runs once per renderer.
     */
    private final AtomicInteger layoutGuard = new AtomicInteger(0);
    private String imageUrl;
    /**
     * Host whose width drives every size calculation and whose layout params height is overwritten
     * by fitImageView and displayBitmap.
     */
    public ViewGroup container;

    @ImageStyle
    private int imageStyle = STYLE_DEFAULT;

    /**
     * Chooses the fitting path for ad-supplied views: 0 uses fitImageView, 1 uses fitMediaView,
     * and any other value adds the view without fitting.
     */
    @VideoMode
    private int videoMode = 0;

    private boolean autoCircle;

    private boolean customCorner;

    /**
     * A value of -1, or any non-positive value, means no uniform radius; createImageView only
     * applies it when it is greater than 0.
     */
    private int cornerRadius;

    private int topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;

    /**
     * Counts failed loads across the renderer's lifetime and is never reset after construction, so
     * retries are limited per instance rather than per URL.
     */
    private int retryCount;

    public BannerImageRender(ViewGroup container) {
        this(container, false);
    }

    public BannerImageRender(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    public BannerImageRender(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public BannerImageRender(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.retryCount = 0;
    }

    /**
     * 四个顶点的圆角
     */
    public BannerImageRender(ViewGroup container, int topLeftRadius, int bottomLeftRadius, int bottomRightRadius, int topRightRadius) {
        this.container = container;
        this.autoCircle = false;
        this.customCorner = true;
        this.cornerRadius = -1;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.retryCount = 0;
    }

    // 供匿名内部类访问的静态方法
    public static AtomicInteger getLayoutGuard(BannerImageRender render) {
        return render.layoutGuard;
    }

    public static int getImageStyle(BannerImageRender render) {
        return render.imageStyle;
    }

    public static void retryFailedLoad(BannerImageRender render, ImageLoadListener imageLoadListener) {
        render.retryLoad(imageLoadListener);
    }

    @Override
    public void bindContent(BaseAdController<?> ad) {
        if (container == null || ad == null) {
            return;
        }
        // A non-null ad view takes priority over image URLs; the URL list is consulted only when
        // the ad provides no view.
        View adView = ad.getAdView();
        if (adView == null) {
            List<String> imageList = ad.getImageUrls();
            if (imageList == null || imageList.size() == 0) {
                return;
            }

            final ImageView imageView = createImageView();
            imageUrl = imageList.get(0);
            DebugLog.info(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + imageUrl);
            // Failure routes through retryLoad with this same listener, so a retry reports back to
            // the same callbacks.
            ImageLoadListener imageLoadListener = new ImageLoadListener() {
                @Override
                public void onLoadFailed(String imageUri, View view, FailReason failReason) {
                    retryFailedLoad(BannerImageRender.this, this);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
                    DebugLog.info(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
                    // Posting defers applying the bitmap to the container's message queue, which
                    // runs on the UI thread, whatever thread delivered the load callback.
                    container.post(()->applyBitmap(bitmap, imageView));
                }

                private void applyBitmap(final Bitmap bitmap, final ImageView imageView) {
                        displayBitmap(bitmap, imageView);
                }
            };
            loadImage(imageLoadListener);
            // Both sizes of -1 mean MATCH_PARENT, so the image view fills the container whose
            // height displayBitmap later adjusts.
            container.addView(imageView, -1, -1);
        } else {
            // Detaching first avoids adding a view that still has a parent, which would throw.
            ViewUtils.removeFromParent(adView);
            container.addView(adView, -1, -1);
            if (videoMode == 0) {
                fitImageView(adView);
            } else if (videoMode == 1) {
                fitMediaView(adView);
            }
        }
    }

    public void fitMediaView(View mediaView) {
        ViewTreeObserver vto = mediaView.getViewTreeObserver();
        // The listener stays registered on every early return and removes itself only after it has
        // applied new sizes, so it keeps firing until the view has non-zero size and the computed
        // size differs from the container's.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View realMediaView = mediaView;
                // A MediaViewLayout wraps the real media view; sizes are read from and written to
                // the inner view, while the background is set on the wrapper.
                if (mediaView instanceof MediaViewLayout) {
                    realMediaView = ((MediaViewLayout) mediaView).getMediaView();
                }
                int width = realMediaView.getWidth();
                int height = realMediaView.getHeight();
                if (width == 0 || height == 0) {
                    return;
                }

                boolean needBg;
                double ratio = width / (double) height; //视频的原始宽高比
                double containerRatio;
                // Landscape media keeps its own ratio; portrait or square media is laid into a
                // 16:9 box with a background. For example, 720x1280 in a 1080-wide container gives
                // parentHeight 607 and parentWidth (int)(607*0.5625)=341.
                if (height < width) {
                    needBg = false;
                    containerRatio = ratio;
                } else {
                    needBg = true;
                    containerRatio = (double) (16F / 9F);
                }

                int measuredWidth = container.getWidth();
                int measuredHeight = container.getHeight();
                int parentHeight = (int) ((float) measuredWidth / containerRatio);  //将视频等比缩放进容器所需容器高度
                // For example, 1920x1080 media in a 1080-wide container gives parentHeight
                // (int)(1080/1.777)=607 and parentWidth (int)(607*1.777)=1079.
                int parentWidth = (int) ((float) parentHeight * ratio);             //视频等比缩放出框后的实际宽度

                DebugLog.info(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + width + StringFog.decrypt(new byte[]{}, new byte[]{}) + height);  //图片原始宽高打印
                DebugLog.info(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + measuredWidth + StringFog.decrypt(new byte[]{}, new byte[]{}) + measuredHeight); //容器已有尺寸打印

                if (parentHeight == measuredHeight && parentWidth == measuredWidth) {
                    return; //容器已为合适尺寸，直接返回
                }

                DebugLog.info(StringFog.decrypt(new byte[]{}, new byte[]{}),
                        StringFog.decrypt(new byte[]{}, new byte[]{}) + measuredHeight + StringFog.decrypt(new byte[]{}, new byte[]{}) + parentHeight);

                // The height is always written, but the width only when it is non-zero, so a very
                // narrow result leaves the existing width in place.
                realMediaView.getLayoutParams().height = parentHeight;
                if (parentWidth != 0) {
                    realMediaView.getLayoutParams().width = parentWidth;
                }
                if (needBg) {
                    mediaView.setBackgroundColor(Color.parseColor(StringFog.decrypt(new byte[]{}, new byte[]{})));
                }
                container.requestLayout();
                mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    /**
     * With an empty URL nothing is requested and no callback fires, so neither completion nor
     * retry happens.
     */
    private void loadImage(ImageLoadCallback imageLoadListener) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, ImageLoaderHelper.getConfig(), imageLoadListener);
        }
    }

    private void retryLoad(ImageLoadListener imageLoadListener) {
        retryCount ++;
        DebugLog.info(TAG, StringFog.decrypt(new byte[]{}, new byte[]{})+retryCount);
        // The first failure raises the count to 1 and reloads; the second raises it to 2 and only
        // logs, so there are at most two load attempts per renderer.
        if (retryCount <= 1) {
            DebugLog.info(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            loadImage(imageLoadListener);
        } else {
            DebugLog.error(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void fitImageView(View imageView) {
        ViewTreeObserver vto = imageView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before any work, so this fit runs on the first global layout only.
                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = imageView.getWidth();
                int height = imageView.getHeight();
                double ratio = width / (double) height;
                double containerRatio;
                boolean isSquarish = getImageStyle(BannerImageRender.this) == BannerImageRender.STYLE_DEFAULT;
                // With the default style, a landscape view keeps its ratio and a portrait view
                // gets 16:9. Other styles invert this: a landscape view gets a 9:16 (taller)
                // container and a portrait view keeps its ratio. For example, a 1200x600 view in a
                // 1000-wide container gives 500 with the default style and (int)(1000/0.5625)=1777
                // otherwise.
                if (height < width) {
                    if (isSquarish) {
                        containerRatio = ratio;
                    } else {
                        containerRatio = 9/16d;
                    }
                } else {
                    if (isSquarish) {
                        containerRatio = (double) (16F / 9F);
                    } else {
                        containerRatio = ratio;
                    }
                }

                int measuredWidth = container.getWidth();
                int measuredHeight = container.getHeight();
                int parentHeight = (int) ((float) measuredWidth / containerRatio);  //将视频等比缩放进容器所需容器高度

                DebugLog.info(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + width + StringFog.decrypt(new byte[]{}, new byte[]{}) + height);  //图片原始宽高打印
                DebugLog.info(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + measuredWidth + StringFog.decrypt(new byte[]{}, new byte[]{}) + measuredHeight); //容器已有尺寸打印

                // Only the container height changes; the child fills it through its MATCH_PARENT
                // params.
                if (parentHeight != measuredHeight) {
                    DebugLog.info(StringFog.decrypt(new byte[]{}, new byte[]{}),
                            StringFog.decrypt(new byte[]{}, new byte[]{}) + measuredHeight + StringFog.decrypt(new byte[]{}, new byte[]{}) + parentHeight);

                    container.getLayoutParams().height = parentHeight;
                    container.requestLayout();
                }
            }
        });
    }

    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }

    /**
     * Can run before the container has been measured; in that case the sizing is deferred to the
     * image view's next layout, while the bitmap is shown at once either way.
     */
    public void displayBitmap(Bitmap bitmap, final ImageView imageView) {
        DebugLog.info(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();


        int parentWidth = container.getWidth();
        if (parentWidth != 0) {
            int height16x9 = (int) (parentWidth / (16.0F * 1.0F / 9.0F));  //按16:9比例
            int heightfitImage = (int) (parentWidth / (w * 1.0 / h));  //按原图宽高比缩放

            int bestHeight;
            boolean isSquarish = imageStyle == BannerImageRender.STYLE_DEFAULT;
            // Tall images with a width-to-height ratio of 0.8 or less in the default style get a
            // 16:9 slot and keep CENTER_CROP. For example, 600x900 in a 1080-wide container gives
            // 607. Every other image gets its own-ratio height with FIT_XY; for example, 1200x600
            // gives 540.
            if (isSquarish && w/(double) h <= 0.8) {
                bestHeight = height16x9;
                DebugLog.info(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + bestHeight);
            } else {
                bestHeight = heightfitImage;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                DebugLog.info(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + bestHeight);
            }
            DebugLog.info(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + w + StringFog.decrypt(new byte[]{}, new byte[]{}) + h + StringFog.decrypt(new byte[]{}, new byte[]{}) + parentWidth + StringFog.decrypt(new byte[]{}, new byte[]{}) + bestHeight);

            // The new height is written to the params every time, but layout is requested only
            // when it differs from the 16:9 height.
            container.getLayoutParams().height = bestHeight;
            if (height16x9 != bestHeight) {
                DebugLog.info(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + height16x9 + StringFog.decrypt(new byte[]{}, new byte[]{}) + bestHeight);
                container.requestLayout();
            }
        } else {
            if (!listenerAttached) {
                DebugLog.info(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
                listenerAttached = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        DebugLog.info(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + left + StringFog.decrypt(new byte[]{}, new byte[]{}) + top + StringFog.decrypt(new byte[]{}, new byte[]{}) + right + StringFog.decrypt(new byte[]{}, new byte[]{}) + bottom);
                        // The listener removes itself on its first callback, and the guard ensures
                        // that only one deferred re-run ever happens.
                        imageView.removeOnLayoutChangeListener(this);
                        if (getLayoutGuard(BannerImageRender.this).getAndIncrement() == 0) {
                            displayBitmap(bitmap, imageView);
                        }
                    }
                });
            }
        }
        imageView.setImageBitmap(bitmap);
    }

    public ImageView createImageView() {
        ImageView view;
        // The order gives precedence: auto-circle, then a positive uniform radius, then four
        // custom corners, then a plain ImageView.
        if (autoCircle) {
            view = new RoundImageView(container.getContext());
            ((RoundImageView) view).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            view = new RoundImageView(container.getContext());
            ((RoundImageView) view).setCusCorner(cornerRadius);
        } else if (customCorner) {
            view = new RoundImageView(container.getContext());
            ((RoundImageView) view).setCusCorner(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
        } else {
            view = new ImageView(container.getContext());
        }
        // CENTER_CROP is the default here; displayBitmap switches the view to FIT_XY for images
        // sized to their own ratio.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

}
